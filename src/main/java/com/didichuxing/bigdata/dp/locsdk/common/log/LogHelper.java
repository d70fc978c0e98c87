/*
 * log and logMessage both go through the shared logger at info level. logThrowable writes a
 * warning, and logError writes an error with the message "error". Logger's methods differ only in
 * level: log and i write at info, and debug writes at debug.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log;

import android.util.Log;

/**
 * The location SDK's log: lines and errors go to the system log under the tag "LocSDK".
 */
public final class LogHelper {

    static final String TAG = "LocSDK";

    public static final Logger logger = new Logger();

    private LogHelper() {
    }

    public static void log(String msg) {
        logger.log(msg);
    }

    public static void logMessage(String msg) {
        logger.log(msg);
    }

    public static void logThrowable(Throwable t) {
        Log.w(TAG, t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static final class Logger {
        public void log(String msg) {
            Log.i(TAG, msg);
        }

        public void i(String msg) {
            Log.i(TAG, msg);
        }

        public void debug(String msg) {
            Log.d(TAG, msg);
        }
    }
}
