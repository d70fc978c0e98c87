package logging;

import com.didi.sdk.logging.LoggerFactory;

/**
 * Static log calls of the storage, upgrade and map modules, written through Logger. Every line
 * reaches Android's log, so systemLog asks for nothing more.
 */
public final class Logger2 {
    public static Logger getLogger(String tag) {
        return LoggerFactory.getLogger(tag);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void log(String tag, String msg, boolean systemLog) {
        Logger.log(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e, boolean systemLog) {
        Logger.exception(tag, msg, e);
    }
}
