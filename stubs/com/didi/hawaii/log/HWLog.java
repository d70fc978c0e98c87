package com.didi.hawaii.log;

import android.util.Log;

/** Stand-in for the map and navigation SDKs' log: writes to the Android log. */
public final class HWLog {
    private HWLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
