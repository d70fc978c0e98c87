package com.kf.universal.base.log;

import com.didi.sdk.business.api.LogManager;

/**
 * The pay module's log, over the app's log: fi for lines kept in the log file (info), d for debug
 * lines. Written by the pay area while the logging area's one home for LogUtil is not on main.
 */
public class LogUtil {

    public static void fi(String tag, String msg) {
        LogManager.getLogger().info(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogManager.getLogger().debug(tag, msg);
    }
}
