package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the map settings SDK: the map settings the driver chose on its settings page, kept
 * in the app's preferences; off until turned on.
 */
public final class MapSettings {
    private static final String PREFS = "map_settings";
    private static final String KEY_ENABLED = "enabled";

    private final SharedPreferences prefs;

    private MapSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static MapSettings of(Context context) {
        return new MapSettings(context);
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
