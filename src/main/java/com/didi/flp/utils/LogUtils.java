package com.didi.flp.utils;

import d1.LocLogger;

/** The fused-location providers' log sink, set by the host through a provider's setLogger. */
public final class LogUtils {

    public static volatile LocLogger logger;

    private LogUtils() {
    }
}
