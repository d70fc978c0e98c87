/*
 * Static getters for device and app facts used in requests. The no-argument getIMEI relies on init
 * having stored the application context and returns "" before init.
 */
package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.didi.sdk.business.api.AppInfoHolder;

/** The device's and the app's facts for request params. */
public final class SystemUtil {

    private static Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        // The application context is kept rather than the one passed in, so an activity given here
        // is not held.
        appContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        try {
            // Reads the versionName of the app's own package; if the package is not found, the
            // result is "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getChannelId() {
        return AppInfoHolder.getInstance().getChannelId();
    }

    /** The device's id: Android no longer lets apps read the IMEI, so this is its ANDROID_ID. */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        // ANDROID_ID may be null, and null becomes "", so callers get a non-null string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI() {
        return appContext == null ? "" : getIMEI(appContext);
    }

    public static int getScreenHeight() {
        // Read from the system's resources, so it needs neither a context nor init.
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
