package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/**
 * Stand-in for the fusion engine's native callback bridge: the engine hands each fused fix to the
 * one listener set here.
 */
public final class NativeUtils {

    public interface FuseLocListener4Native {
        void onFuseLocChanged(DLocation location);
    }

    private static volatile FuseLocListener4Native listener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocListener4Native l) {
        listener = l;
    }

    /** Called by the engine with each fused fix (null when it has none). */
    public static void onFuseLocChanged(DLocation location) {
        FuseLocListener4Native l = listener;
        if (l != null) {
            l.onFuseLocChanged(location);
        }
    }
}
