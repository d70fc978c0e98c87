package com.fin.pay.pay.util;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** Stand-in for the payment SDK's tracking helper: hands each event to Omega. */
public final class OmegaUtils {

    private OmegaUtils() {
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        Omega.trackEvent(eventId, params);
    }
}
