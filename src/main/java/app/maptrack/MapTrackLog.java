/*
 * Maps each of four levels to the matching android.util.Log priority and passes the tag and
 * message to Logger.write, never with a throwable.
 */
package app.maptrack;

import android.util.Log;

import logging.Logger;

/** The map module's tagged log calls, written through Logger. */
public final class MapTrackLog {
    public static void i(String tag, String msg) {
        Logger.write(Log.INFO, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        Logger.write(Log.DEBUG, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        Logger.write(Log.ERROR, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        Logger.write(Log.WARN, tag, msg, null);
    }
}
