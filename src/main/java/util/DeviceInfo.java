/*
 * Reads app facts from the app info holder, and device facts from android.os.Build and the
 * application context's display metrics, again on each call.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.didi.sdk.business.api.AppInfoHolder;
import com.didi.sdk.business.api.ApplicationHolder;

/** The app's and the device's facts for the upgrade check. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String appName() {
        return AppInfoHolder.getInstance().getAppName();
    }

    public static int versionCode() {
        return AppInfoHolder.getInstance().getVersionCode();
    }

    public static String versionName() {
        return AppInfoHolder.getInstance().getVersionName();
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The screen's size in pixels, "width*height". */
    public static String pixels() {
        // This throws if the holder has no application context yet, since the context is used
        // without a null check.
        Context context = ApplicationHolder.getInstance().getAppContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, so a screen 1080 pixels wide and 2340 high gives "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** The processor's hardware name. */
    public static String cpu() {
        return Build.HARDWARE;
    }

    public static String cpuAbi() {
        // Returns the first supported ABI, which is the device's preferred one, or an empty string
        // when none is listed.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String brand() {
        return Build.BRAND;
    }
}
