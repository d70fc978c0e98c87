package report;

import android.util.Log;

/** The voice assistant's log report: one line per tag and message. */
public final class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void onLog(String tag, String msg) {
        Log.i("VoiceReport", tag + "\t" + msg);
    }
}
