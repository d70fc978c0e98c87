package com.didichuxing.omega.sdk.analysis;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

/** Stand-in for the Omega SDK's error tracker: records a caught exception as an event. */
public final class Tracker {

    private Tracker() {
    }

    /** Records an exception that was caught and handled ("good" as in not a crash). */
    public static void trackGood(String tag, Throwable e) {
        Event event = new Event("omg_good_error");
        event.putAttr("tag", tag);
        event.putAttr("error", String.valueOf(e));
        Omega.trackEvent(event);
    }
}
