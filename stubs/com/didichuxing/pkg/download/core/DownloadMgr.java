package com.didichuxing.pkg.download.core;

/** Stand-in for the offline-package download SDK's manager: the environment it downloads from. */
public final class DownloadMgr {
    private static final DownloadMgr INSTANCE = new DownloadMgr();

    private final String env = "online";

    public static DownloadMgr getInstance() {
        return INSTANCE;
    }

    public String getEnv() {
        return env;
    }
}
