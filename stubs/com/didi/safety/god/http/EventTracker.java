package com.didi.safety.god.http;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** Stand-in for the safety SDK's event tracker: each event goes to Omega under its "eventid". */
public final class EventTracker {
    public static void track(Map<String, Object> event) {
        Omega.trackEvent(String.valueOf(event.get("eventid")), event);
    }
}
