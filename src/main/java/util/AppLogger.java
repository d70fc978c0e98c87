package util;

import logging.Logger;

/** The security tracker's log line, written through Logger. */
public final class AppLogger {
    public static final String TAG = "SecurityTracker";

    public static void log(String msg) {
        Logger.log(TAG, msg);
    }
}
