/*
 * Gathers logging helpers for the library. print, warn, d and fi pass a level and tag to
 * Logger.write, while isLoggable ties behaviour to the logger factory's debug mode.
 */
package util;

import androidx.annotation.RestrictTo;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LogUtil {
    public final static String loggingTag = "logging";

    public static boolean isLoggable() {
        return LoggerFactory.getInstance().isDebugMode();
    }

    public static void logError(final String msg, final Throwable t) {
        isLoggable();
    }

    public static void throwIfLoggable(final String msg, final Throwable t) {
        // Only in debug mode does this wrap the message and cause in a RuntimeException and throw
        // it; otherwise it returns without doing anything.
        if (isLoggable()) {
            throw new RuntimeException(msg, t);
        }
    }

    public static void logWarn(final String msg) {
        isLoggable();
    }

    public static void logInfo(final String msg) {
        isLoggable();
    }

    public static void logDebug(final String msg) {
        isLoggable();
    }

    public static void print(final String msg) {
        // Messages go out at debug level under the fixed "logging" tag, with no throwable.
        Logger.write(Log.DEBUG, loggingTag, msg, null);
    }

    public static void warn(final String msg) {
        Logger.write(Log.WARN, loggingTag, msg, null);
    }

    public static void d(final String tag, final String msg) {
        Logger.write(Log.DEBUG, tag, msg, null);
    }

    /** Info lines that the pay module also wants kept (its file log is the app's log here). */
    public static void fi(final String tag, final String msg) {
        Logger.write(Log.INFO, tag, msg, null);
    }
}
