/*
 * Forwards tracking events to the Omega SDK, either directly or wrapped as a single key-value
 * parameter map.
 */
package app.tracking;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Omega 埋点封装
 */
public final class OmegaTracker {

    public static final String platform = "android";

    public static void trackEvent(String key, Map<String, Object> params) {
        Omega.trackEvent(key, params);
    }

    /**
     * Builds a fresh one-entry map per call, so separate calls never share a parameter map.
     */
    public static void trackKeyValue(String metricName, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        trackEvent(metricName, params);
    }
}
