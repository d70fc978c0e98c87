/*
 * Keeps long and int values by key in one private preferences file named PREFS_NAME. A key never
 * stored, or removed, reads as 0.
 */
package mas.util;

import android.content.Context;
import android.content.SharedPreferences;

/** MasUtils' per-day counters and the day each was last counted, kept in preferences. */
public class DailyCountStore {
    public static final String PREFS_NAME = "mas_daily_count";

    private final SharedPreferences prefs;

    public DailyCountStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putLong(String key, long value) {
        // apply updates memory at once and writes to disk later, so a following get sees the value
        // but the call does not wait for the disk.
        prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
