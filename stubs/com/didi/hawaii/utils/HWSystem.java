package com.didi.hawaii.utils;

/** Stand-in for the map and navigation SDKs' clock: milliseconds since the epoch. */
public final class HWSystem {
    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
