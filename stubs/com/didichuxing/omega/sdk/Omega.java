package com.didichuxing.omega.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the Omega analytics SDK: records each event it is given as one readable line in the
 * log (tag "Omega": the event id and its attributes) instead of sending it to the Omega host.
 */
public final class Omega {

    public static final String TAG = "Omega";
    private static final Random RANDOM = new Random();

    private Omega() {
    }

    /** Starts the SDK for the app; events tracked before are recorded all the same. */
    public static void init(Context context, String omegaHost) {
        OmegaConfig.application = (Application) context.getApplicationContext();
        OmegaConfig.IS_INIT = true;
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        Log.i(TAG, event.toString());
    }

    /** Records the event with the given probability (0..1). */
    public static void trackEventSampled(Event event, float sampling) {
        if (RANDOM.nextFloat() < sampling) {
            trackEvent(event);
        }
    }
}
