package com.didichuxing.mas.sdk.quality.report.collector;

import android.app.ActivityThread;

/** Stand-in for the APM SDK's collected report info: the package of the running app. */
public final class ReportInfo {
    public static String getPackageName() {
        return ActivityThread.currentPackageName();
    }
}
