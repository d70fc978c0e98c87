package safetysdk;

import android.content.Context;

import safetyprovider.LocationProvider;
import safetyprovider.SafetyCallback;

/**
 * Stand-in for the safety SDK (a device-side risk and camera-check service, not rebuilt here): it
 * keeps what its pages read of the host's setup (location hook, style, callback, camera tips) and
 * runs no checks and calls no server of its own.
 */
public final class SafetyApi {

    private static LocationProvider locationProvider;
    private static int style;
    private static SafetyCallback callback;
    private static String cameraTips;

    private SafetyApi() {
    }

    public static void init(Context context, LocationProvider locationProvider, String url, int style) {
        SafetyApi.locationProvider = locationProvider;
        SafetyApi.style = style;
    }

    public static void setSafetyCallback(SafetyCallback callback) {
        SafetyApi.callback = callback;
    }

    public static void setCameraTips(String tips) {
        cameraTips = tips;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static int getStyle() {
        return style;
    }

    public static SafetyCallback getSafetyCallback() {
        return callback;
    }

    public static String getCameraTips() {
        return cameraTips;
    }
}
