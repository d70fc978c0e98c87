/*
 * Base for the preference stores. The constructor opens the private preferences file named by the
 * subclass's getPrefsName and creates one editor. The typed getters read from that file with a
 * caller-supplied default.
 */
package app.reporting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base class giving read access to a named {@link SharedPreferences} file.
 */
public abstract class SharedPrefsStore {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public SharedPrefsStore(Context context) {
        // Called from the superclass constructor before subclass fields are set, so getPrefsName
        // must not rely on instance state.
        String pref = this.getPrefsName();
        // Falls back to the class name when no prefs name is given
        prefs = context.getSharedPreferences(TextUtil.isEmpty(pref) ? this.getClass().getSimpleName() : pref, 0);
        // One editor is kept for the object's life. Changes staged on it, such as by clear, stay
        // unwritten until a subclass calls apply or commit.
        editor = prefs.edit();
    }

    public abstract String getPrefsName();

    public String getString(final String key, final String def) {
        return this.prefs.getString(key, def);
    }

    public boolean getBoolean(final String key, final boolean def) {
        return this.prefs.getBoolean(key, def);
    }

    public boolean contains(final String key) {
        return this.prefs.contains(key);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public int getInt(final String key, final int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public void clear() {
        this.editor.clear();
    }
}
