package com.didichuxing.pkg.download.debug;

/** Stand-in for the download SDK's debug switch: whether the host app is a debug build. */
public final class DebugProperties {
    public static volatile boolean isApkInDebug;
}
