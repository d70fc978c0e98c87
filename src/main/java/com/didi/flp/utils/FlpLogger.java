package com.didi.flp.utils;

import android.util.Log;

/** The fused-location log, to the system log under the tag "FLP". */
public final class FlpLogger {

    private FlpLogger() {
    }

    public static void log(String msg) {
        Log.i("FLP", msg);
    }
}
