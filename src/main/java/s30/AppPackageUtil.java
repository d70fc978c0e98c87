/*
 * Gathers package, build and device facts from the application context, the app info holder and
 * android.os.Build, reading them again on each call. getSignature hashes the first signing
 * certificate with SHA-1. getAppUniId creates a random UUID once and stores it in a private
 * preferences file, so later calls return the same id until the app's data is cleared.
 */
package s30;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.didi.sdk.business.api.AppInfoHolder;
import com.didi.sdk.business.api.ApplicationHolder;

import java.security.MessageDigest;
import java.util.UUID;

/** The app's package facts and the device's, for reports and request params. */
public final class AppPackageUtil {

    /**
     * Name of the preferences file that holds only the install id under KEY_UNI_ID.
     */
    private static final String PREFS = "app_package_util";
    private static final String KEY_UNI_ID = "app_uni_id";

    private AppPackageUtil() {
    }

    private static Context app() {
        return ApplicationHolder.getInstance().getAppContext();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPackageName() {
        return app().getPackageName();
    }

    /**
     * Unlike getPackageName(), this returns null instead of throwing when the holder has no
     * context yet.
     */
    public static String packageName() {
        Context context = app();
        return context == null ? null : context.getPackageName();
    }

    public static String getCurrentPackageName() {
        return getPackageName();
    }

    public static String getVersionName() {
        return AppInfoHolder.getInstance().getVersionName();
    }

    /**
     * This reads the versionName of the given context's own package, not the cached value that
     * getVersionName returns.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes an unchecked IllegalStateException, so callers need no
            // checked catch.
            throw new IllegalStateException(e);
        }
    }

    public static String getChannel() {
        return AppInfoHolder.getInstance().getChannelId();
    }

    public static boolean isDebug() {
        return AppInfoHolder.getInstance().isDebuggable();
    }

    /** The SHA-1 of the app's signing certificate in hex, or "" when it has none. */
    @SuppressWarnings("deprecation")
    public static String getSignature() {
        // Any failure here, including a null context or a missing SHA-1 algorithm, yields an empty
        // string instead of an exception.
        try {
            Context context = app();
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            // Only the first certificate is hashed. Each byte becomes two lowercase hex digits,
            // for example 0x0a gives "0a", so the result is 40 characters long.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Application.getProcessName requires API level 28 or above.
     */
    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** The device's main ABI. */
    public static String getAbi(Context context) {
        // The first entry is the device's preferred ABI, and the result is empty when none is
        // listed.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** An id made once for this install of the app and kept in its preferences. */
    public static synchronized String getAppUniId(Context context) {
        // Because the method is synchronized, two first calls cannot each create and store a
        // different id.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNI_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the id for the next call.
            prefs.edit().putString(KEY_UNI_ID, id).apply();
        }
        return id;
    }

    /** The current time in milliseconds. */
    public static Long now() {
        return System.currentTimeMillis();
    }
}
