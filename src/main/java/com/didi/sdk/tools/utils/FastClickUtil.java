package com.didi.sdk.tools.utils;

import android.os.SystemClock;

/** Tells a repeated click (within 500 ms of the last one) from a new one. */
public final class FastClickUtil {

    private static final long INTERVAL_MS = 500;
    private static long lastClick = -INTERVAL_MS;

    private FastClickUtil() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < INTERVAL_MS;
        lastClick = now;
        return fast;
    }
}
