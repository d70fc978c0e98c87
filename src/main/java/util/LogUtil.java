package util;

import androidx.annotation.RestrictTo;

import com.didi.sdk.logging.LoggerFactory;

/**
 * Lint flags any use of this class outside its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LogUtil {
    public final static String loggingTag = "logging";

    public static boolean isLoggable() {
        return LoggerFactory.getInstance().isDebugMode();
    }

    public static void logError(final String msg, final Throwable t) {
        isLoggable();
    }

    /**
     * Throws only when the logger factory reports debug mode. Otherwise the call returns and
     * nothing is raised.
     */
    public static void throwIfLoggable(final String msg, final Throwable t) {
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
}
