package safetysdk;

import android.content.Context;

import safetyprovider.LocationProvider;
import safetyprovider.SafetyCallback;

/**
 * Stand-in for the safety SDK (a device-side risk and camera-check service, not rebuilt here): it
 * keeps what the host configures (location hook, server URL, style, callback, camera tips) and runs
 * no checks of its own; its pages would read these and hand their events to the callback.
 */
public final class SafetyApi {

    private static Context context;
    private static LocationProvider locationProvider;
    private static String url;
    private static int style;
    private static SafetyCallback callback;
    private static String cameraTips;

    private SafetyApi() {
    }

    public static void init(Context context, LocationProvider locationProvider, String url, int style) {
        SafetyApi.context = context.getApplicationContext();
        SafetyApi.locationProvider = locationProvider;
        SafetyApi.url = url;
        SafetyApi.style = style;
    }

    public static void setSafetyCallback(SafetyCallback callback) {
        SafetyApi.callback = callback;
    }

    public static void setCameraTips(String tips) {
        cameraTips = tips;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static String getUrl() {
        return url;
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
