package com.peltelin.driver.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/** The crash message that the log keeps for an uncaught exception: app, device, then the stack. */
public final class CrashUtils {
    public static String createCrashMessage(Context context, Throwable e) {
        return "crash in " + context.getPackageName() + " on " + Build.MANUFACTURER + " " + Build.MODEL
                + " (Android " + Build.VERSION.RELEASE + ")\n" + Log.getStackTraceString(e);
    }
}
