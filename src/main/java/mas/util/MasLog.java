/*
 * Wraps android.util.Log under one tag and sends each message to two sinks: an optional printer
 * held in LogConfig2, and logcat. The debug, warn, info, error and verbose methods first hand the
 * message to printLog. They then write to logcat only when their LogSwitches flag is set,
 * returning Log's result, or 0 when logcat is skipped.
 */
package mas.util;

import android.util.Log;

import log.LogConfig2;
import log.LogSwitches;

public class MasLog {
    private static final String TAG = "massdk";

    /**
     * debug 日志
     */
    public static int debug(String msg){
        // The printer gets DEBUG messages only when verbose logging is on, while logcat depends on
        // logcatEnabled, so the two sinks can disagree.
        printLog(Log.DEBUG, msg, null);
        return LogSwitches.logcatEnabled ? Log.d(TAG, msg) : 0;
    }

    /**
     * warn 日志
     */
    public static int warn(String msg){
        printLog(Log.WARN, msg, null);
        return LogSwitches.logcatEnabled ? Log.w(TAG, msg) : 0;
    }

    /**
     * info 日志
     */
    public static int info(String msg){
        printLog(Log.INFO, msg, null);
        return LogSwitches.logcatEnabled ? Log.i(TAG, msg) : 0;
    }

    /**
     * error 日志
     */
    public static int error(String msg){
        printLog(Log.ERROR, msg, null);
        return LogSwitches.logcatEnabled ? Log.e(TAG, msg) : 0;
    }

    /**
     * verbose 日志
     */
    public static int verbose(String msg){
        printLog(Log.VERBOSE, msg, null);
        // Unlike the other levels, logcat output here is gated by verboseEnabled rather than
        // logcatEnabled.
        return LogSwitches.verboseEnabled ? Log.v(TAG, msg) : 0;
    }

    public static int debug(String msg, Throwable tr){
        printLog(Log.DEBUG, msg, tr);
        return LogSwitches.logcatEnabled ? Log.d(TAG, msg, tr) : 0;
    }

    public static int warn(String msg, Throwable tr){
        printLog(Log.WARN, msg, tr);
        return LogSwitches.logcatEnabled ? Log.w(TAG, msg, tr) : 0;
    }

    public static int info(String msg, Throwable tr){
        printLog(Log.INFO, msg, tr);
        return LogSwitches.logcatEnabled ? Log.i(TAG, msg, tr) : 0;
    }

    public static int error(String msg, Throwable tr){
        printLog(Log.ERROR, msg, tr);
        return LogSwitches.logcatEnabled ? Log.e(TAG, msg, tr) : 0;
    }

    public static int verbose(String msg, Throwable tr){
        printLog(Log.VERBOSE, msg, tr);
        return LogSwitches.verboseEnabled ? Log.v(TAG, msg, tr) : 0;
    }

    // Below INFO, only forwarded to the printer when verbose logging is on
    public static void printLog(int level, String msg, Throwable tr) {
        if (LogConfig2.logPrinter != null && (LogSwitches.verboseEnabled || level >= Log.INFO)) {
            LogConfig2.logPrinter.printLog(level, msg, tr);
        }
    }

    public static int logLong(String msg) {
        // The whole message goes to the printer at DEBUG, which printLog drops unless verbose
        // logging is on; the method returns 0 in every case.
        printLog(Log.DEBUG, msg, null);
        int maxLogSize = 3000;
        for (int i = 0; i < msg.length(); i += maxLogSize) {
            int start = i;
            int end = i + maxLogSize;
            if (end > msg.length()) {
                end = msg.length();
                msg.substring(start);
            } else {
                msg.substring(start, end);
            }
        }
        return 0;
    }
}
