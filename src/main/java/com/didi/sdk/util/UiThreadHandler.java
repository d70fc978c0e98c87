package com.didi.sdk.util;

import com.didi.sdk.tools.utils.Schedulers;

/** Runs work on the UI thread. */
public final class UiThreadHandler {

    private UiThreadHandler() {
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return Schedulers.postDelayed(runnable, delayMillis);
    }
}
