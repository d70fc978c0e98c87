/*
 * Decides whether the app may record audio by requiring both a granted manifest permission and an
 * AppOps mode of allowed. checkRecordPermission is the entry point: first a gate for oppo and vivo
 * devices below Android O, then hasPermission, which runs checkPkgPermission and, only if that
 * passes, checkRuntimePermission. AppOps lookups that throw, including those for any permission
 * other than RECORD_AUDIO, are logged and count as allowed. A failing package check counts as
 * denied. Every failure is logged through ReportManager under TAG.
 */
package app.assistant;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.map.sdk.assistant.business.VoiceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.peltelin.driver.util.ReflectionUtil;

import device.DeviceUtil;
import voice.VoiceHelper;
import report.ReportManager;
import s30.AppPackageUtil;

public class PermissionChecker {
    public static final String TAG = "twentysixwbgrl";

    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Reflection path: reads the static int op code named by permissionToOpField, then calls
     * AppOpsManager's non-public checkOp(int, int, String). Any exception is logged and yields
     * MODE_ALLOWED.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int checkOpsLegacy(@NonNull AppOpsManager mOps, String permission, String pkgName) {
        int result;
        try {
            Field field = AppOpsManager.class.getDeclaredField(permissionToOpField(permission));
            field.setAccessible(true);
            int opCode = (int) field.get(mOps);
            final Class<?>[] classes = {Integer.TYPE, Integer.TYPE, String.class};
            final Method method = AppOpsManager.class
                    .getDeclaredMethod("checkOp", classes);
            method.setAccessible(true);
            // Outside an incoming binder call, getCallingUid is this process's own uid, so the
            // app's own op mode is checked.
            result = (int) method.invoke(mOps, opCode, Binder.getCallingUid(), pkgName);
        } catch (Exception e) {
            ReportManager.getInstance().onLog(TAG, "Failed to checkOpsPermission for targetApi 19. " + e.getMessage());
            result = AppOpsManager.MODE_ALLOWED;
        }
        return result;
    }

    /**
     * A null permission throws NullPointerException from the string switch before the empty check
     * is reached.
     */
    @NonNull
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String permissionToOpField(@NonNull String permission) {
        final String opField;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                opField = "OP_RECORD_AUDIO";
                break;
            default:
                opField = null;
        }
        // Only RECORD_AUDIO is handled; any other permission is rejected here
        if (TextUtils.isEmpty(opField)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps field name. " + permission);
        }
        return opField;
    }

    /**
     * Maps the permission to the public op string accepted by checkOp(String, int, String) from
     * API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @NonNull
    public static String permissionToOpString(@NonNull String permission) {
        final String opStr;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                opStr = AppOpsManager.OPSTR_RECORD_AUDIO;
                break;
            default:
                opStr = null;
        }
        // Only RECORD_AUDIO is handled; any other permission is rejected here
        if (TextUtils.isEmpty(opStr)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps string. " + permission);
        }
        return opStr;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static int checkOpsApi23(@NonNull AppOpsManager mOps, String permission, String pkgName) {
        int result;
        try {
            // For example, CAMERA makes permissionToOpString throw. The catch below handles it and
            // returns MODE_ALLOWED, so CAMERA counts as allowed.
            result = mOps.checkOp(permissionToOpString(permission), Binder.getCallingUid(), pkgName);
        } catch (Exception e) {
            ReportManager.getInstance().onLog(TAG, "Failed to checkOpsPermission for targetApi 23. " + e.getMessage());

            result = AppOpsManager.MODE_ALLOWED;
        }
        return result;
    }


    /**
     * Uses the application context. Any exception, such as one caused by a null context, is logged
     * and reported as not granted.
     */
    public final boolean checkPkgPermission(String permission) {
        try {
            return ContextCompat.checkSelfPermission(context.getApplicationContext(),
                    permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            ReportManager.getInstance().onLog(TAG, "Failed to check pkgPermis. " + e.getMessage());

            return false;
        }
    }

    /**
     * Short-circuits, so AppOps is consulted only after the manifest permission is granted.
     */
    public boolean hasPermission(String permission) {
        return checkPkgPermission(permission) && checkRuntimePermission(permission);
    }
    public final boolean checkRuntimePermission(final String permission) {
        final AppOpsManager mOps = (AppOpsManager) ReflectionUtil.getSystemService(context, Context.APP_OPS_SERVICE);

        if (mOps == null) {
            ReportManager.getInstance().onLog(TAG, "checkRuntimePermission canceled.");
            // mOps为null时默认有权限
            return true;
        }
        // Only MODE_ALLOWED counts as permission; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all
        // mean no permission.
        return checkOpsApi23(mOps, permission, AppPackageUtil.getPackageName(context)) == AppOpsManager.MODE_ALLOWED;
    }
    public boolean checkRecordPermission() {
        // All three conditions must hold. The manufacturer comparison is case-sensitive against
        // lowercase names.
        if ((DeviceUtil.getManufacturer().equals("oppo") || DeviceUtil.getManufacturer().equals("vivo"))
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            && VoiceManager.getInstance().isRecordPermissionRestricted()) {
            // oppo/vivo below Android O are treated as not having the permission
            return false;
        }
        boolean has = hasPermission(Manifest.permission.RECORD_AUDIO);
        // A grant clears the VoiceHelper muted flag; a denial leaves the muted state unchanged.
        if (has) {
            if (context != null) {
                VoiceHelper.getInstance(context).setMuted(false);
            }
        }
        return has;
    }
}
