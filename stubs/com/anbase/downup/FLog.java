package com.anbase.downup;

import android.util.Log;

/** Stand-in for the transfer library's log. */
public final class FLog {

    private FLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
