package app.ultron

import android.content.Context

/** The native-library loader's local settings: whether its cache is on (then init may run off the main thread). */
object CacheSettings {

    private const val PREFS = "ultron_settings"
    private const val KEY_CACHE = "cache_enabled"

    fun isCacheEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CACHE, false)
}
