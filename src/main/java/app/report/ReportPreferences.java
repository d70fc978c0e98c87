/*
 * Stores two report values, a first camera-permission time and a config last-modify string, in one
 * private SharedPreferences file behind a single lazily created instance. Every static accessor
 * goes through getInstance, so the first Context passed decides which context opens the file.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPreferences {
    public static final String FIRST_CAMERA_PERMISSION_KEY = "first_time_request_cam_per";
    public static ReportPreferences instance;
    public static final String KEY_FETCH_CONFIG_LAST_MODIFY = "fetch_config_last_modify";
    public static final String PREFS_NAME = "key_report";
    public final SharedPreferences prefs;

    /**
     * The method itself is synchronized on the class, so only one instance is ever built, and
     * Context arguments after the first are ignored.
     */
    public static synchronized ReportPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPreferences.class) {
                if (instance == null) {
                    instance = new ReportPreferences(context);
                }
            }
        }
        return instance;
    }

    public ReportPreferences(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, 0);
    }

    public static void setFirstCameraPermissionTime(Context context, long time) {
        getInstance(context).prefs.edit().putLong(FIRST_CAMERA_PERMISSION_KEY, time).apply();
    }

    public static long getFirstCameraPermissionTime(Context context) {
        // Returns 0 when no time was stored.
        return getInstance(context).prefs.getLong(FIRST_CAMERA_PERMISSION_KEY, 0);
    }

    public static void setFetchConfigLastModify(Context context, String lastModify) {
        getInstance(context).prefs.edit().putString(KEY_FETCH_CONFIG_LAST_MODIFY, lastModify).apply();
    }

    public static String getFetchConfigLastModify(Context context) {
        // Returns an empty string when no value was stored.
        return getInstance(context).prefs.getString(KEY_FETCH_CONFIG_LAST_MODIFY, "");
    }
}
