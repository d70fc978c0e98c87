package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimedModel;

import java.util.Queue;

/** The security tracker's preferences, and the pruning of its timed records. */
public final class PrefsUtil {
    public static final String PREFS_NAME = "security_tracker";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    /** Drops the records older than expiryMillis; a non-positive expiry keeps them all. */
    public static void trimExpired(Queue<? extends TimedModel> items, long expiryMillis) {
        if (expiryMillis <= 0) {
            return;
        }
        long oldest = System.currentTimeMillis() - expiryMillis;
        items.removeIf(item -> item.getTimeStamp() < oldest);
    }
}
