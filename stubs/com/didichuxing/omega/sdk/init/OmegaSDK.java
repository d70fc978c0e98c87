package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Omega SDK's entry class that other SDKs reach by reflection: events go to the
 * Omega stand-in; the Omega id is made once per run of the app.
 */
public final class OmegaSDK {
    private static final String OMEGA_ID = UUID.randomUUID().toString();

    public static void trackEvent(String eventId) {
        Omega.trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Omega.trackEvent(eventId, attrs);
    }

    public static String getOmegaId() {
        return OMEGA_ID;
    }
}
