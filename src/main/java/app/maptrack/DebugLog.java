package app.maptrack;

import android.util.Log;

/** Debug lines of the map pages. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
