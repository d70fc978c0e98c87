package logging;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

/**
 * Static log calls of the storage, upgrade and map modules, written through Logger. A systemLog
 * line goes to Android's log whatever LogConfig's level.
 */
public final class Logger2 {
    public static Logger getLogger(String tag) {
        return LoggerFactory.getLogger(tag);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void log(String tag, String msg, boolean systemLog) {
        write(Log.INFO, tag, msg, null, systemLog);
    }

    public static void logError(String tag, String msg, Throwable e, boolean systemLog) {
        write(Log.ERROR, tag, msg, e, systemLog);
    }

    private static void write(int priority, String tag, String msg, Throwable e, boolean systemLog) {
        if (systemLog) {
            Log.println(priority, tag, e == null ? msg : msg + '\n' + Log.getStackTraceString(e));
        } else {
            Logger.write(priority, tag, msg, e);
        }
    }
}
