package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the UI thread. */
public final class UiThreadHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadHandler() {
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postDelayed(runnable, delayMillis);
    }
}
