/*
 * Reports the build's version name and app type as one log line.
 */
package app.assistant;

import report.ReportManager;

/**
 * 用于输出版本号等信息到日志上报
 */
public class VersionLogger {

    public static void logVersion() {
        // Produces, for example, "v1:0.0.557 build_app_type:driver".
        ReportManager.getInstance().onLog("V_INFO",
                "v1:" + AppConfig.VERSION_NAME + " build_app_type:" + AppConfig.APP_TYPE);
    }
}
