package com.didi.sdk.push;

import android.util.Log;

/** Stand-in for the push SDK's log: writes the SDK's lines to the Android log at or above the level set. */
public final class PushLog {

    private static volatile int level = Log.INFO;

    private PushLog() {
    }

    /** An android.util.Log priority; 8 (above ASSERT) silences the SDK. */
    public static void setLevel(int level) {
        PushLog.level = level;
    }

    public static void log(String msg) {
        if (Log.INFO >= level) {
            Log.i("PushSdk", msg);
        }
    }
}
