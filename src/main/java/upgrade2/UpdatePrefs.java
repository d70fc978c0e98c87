/*
 * Wraps one private SharedPreferences file per app, named from the app name, with typed getters
 * and putters keyed by the constants below.
 */
package upgrade2;

import android.content.Context;
import android.content.SharedPreferences;

import util.DeviceInfo;

/**
 * 获取手机存储管理类
 */
public class UpdatePrefs {

    /**
     * Key names stored in the preferences file; reading a key with a getter of a different type
     * than it was written with throws a ClassCastException.
     */
    public static final String lastVersionKey = "key_last_version";
    public static final String suuidKey = "key_suuid";
    public static final String taskIdKey = "key_task_id";
    public static final String versionIdKey = "key_version_id";
    public static final String updateApkOldPathKey = "key_update_apk_old_path";
    public static final String updateTypeKey = "key_update_type";
    //版本信息
    public static final String appVersionKey = "key_app_version";
    //获取判断升级的时间间隔
    public static final String updateIntervalKey = "key_update_interval";

    public static UpdatePrefs instance;
    public SharedPreferences preferences;

    public UpdatePrefs(Context context) {
        // For an app name of demo the file is demo_preferences.
        String fileName = DeviceInfo.appName() + "_preferences";
        preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * The first context passed creates the instance; later calls return it and ignore their
     * context.
     */
    public static UpdatePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UpdatePrefs(context.getApplicationContext());
        }
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Each put opens its own editor and applies one key, so several puts are separate writes.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        applyEditor(editor);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        applyEditor(editor);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        applyEditor(editor);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, without
     * reporting failure.
     */
    public final void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
