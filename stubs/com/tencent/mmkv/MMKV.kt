package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.File

/**
 * Stand-in for the MMKV key/value SDK (its native library is built for Android devices and cannot
 * load here): each store keeps its values for real in a private SharedPreferences file of its own
 * ("mmkv.<id>"), written at once; Parcelables are kept as their marshalled Parcel bytes.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String?, defValue: Boolean) = prefs.getBoolean(key, defValue)
    fun getFloat(key: String?, defValue: Float) = prefs.getFloat(key, defValue)
    fun getInt(key: String?, defValue: Int) = prefs.getInt(key, defValue)
    fun getLong(key: String?, defValue: Long) = prefs.getLong(key, defValue)
    fun getString(key: String?, defValue: String?) = prefs.getString(key, defValue)
    fun decodeStringSet(key: String?, defValue: MutableSet<String>): MutableSet<String> = HashSet(prefs.getStringSet(key, defValue))

    fun putBoolean(key: String?, value: Boolean) = edit { putBoolean(key, value) }
    fun putFloat(key: String?, value: Float) = edit { putFloat(key, value) }
    fun putInt(key: String?, value: Int) = edit { putInt(key, value) }
    fun putLong(key: String?, value: Long) = edit { putLong(key, value) }
    fun putString(key: String?, value: String?) = edit { putString(key, value) }
    fun encode(key: String?, value: Set<String>?): Boolean = edit { putStringSet(key, value) }.commit()
    fun remove(key: String?) = edit { remove(key) }
    fun clear() = edit { clear() }

    /** Writes are kept at once, so there is nothing left to commit. */
    fun commit() = true

    fun contains(key: String?) = prefs.contains(key)
    fun containsKey(key: String?) = prefs.contains(key)

    fun encode(key: String?, value: Parcelable?): Boolean {
        if (value == null) return remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            return edit { putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)) }.commit()
        } finally {
            parcel.recycle()
        }
    }

    fun <T : Parcelable> decodeParcelable(key: String?, tClass: Class<T>?): T? {
        val bytes = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return parcel.readParcelable<T>((tClass ?: Parcelable::class.java).classLoader)
        } finally {
            parcel.recycle()
        }
    }

    /** Copies every entry of [preferences] into this store; returns how many were copied. */
    fun importFromSharedPreferences(preferences: SharedPreferences): Int {
        val all = preferences.all
        val editor = prefs.edit()
        for ((key, value) in all) {
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        editor.commit()
        return all.size
    }

    private inline fun edit(change: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(change).commit()
        return this
    }

    companion object {
        const val MULTI_PROCESS_MODE = 2

        private var context: Context? = null

        /** Must run before any store is opened; returns the root folder of the stores. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return File(context.filesDir, "mmkv").absolutePath
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int): MMKV {
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(ctx.getSharedPreferences("mmkv.$mmapID", Context.MODE_PRIVATE))
        }
    }
}
