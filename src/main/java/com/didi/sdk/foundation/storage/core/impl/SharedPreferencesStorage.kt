/*
 * Implements the app's key/value Editor on one SharedPreferences file. Every key goes through
 * encodeKey and every string value through encodeValue, and reads decode them the same way. A file
 * written here must therefore be read back through these helpers for keys to match. Parcelables
 * and serialized objects are first turned into Base64 text and then stored through putString, so
 * they are encoded twice. Each put is saved with its own asynchronous apply, while clear commits
 * synchronously.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.didi.sdk.business.api.RouteRegistry.Editor
import logging.Logger2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Key/value storage over a named SharedPreferences file. Keys and string values are kept encoded
 * (UTF-8 as Base64), the same way MmkvStorage keeps them, so that data moved between the two reads back.
 */
class SharedPreferencesStorage(
    private val name: String,
    context: Context,
    multiProcess: Boolean,
    private val systemLog: Boolean
) : Editor {

    /**
     * MODE_MULTI_PROCESS is deprecated, hence the suppression. With multiProcess false, the file
     * is private to the app.
     */
    @Suppress("DEPRECATION")
    private val preferences: SharedPreferences =
        context.getSharedPreferences(name, if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE)

    /**
     * Raw access: keys and strings read through it are still encoded, so callers must apply
     * encodeKey and decodeValue themselves.
     */
    fun getSharedPreferences(): SharedPreferences = preferences

    /**
     * Opens one editor, runs the change on it and saves it with apply. Later reads in this process
     * already see the new value.
     */
    private inline fun edit(change: SharedPreferences.Editor.() -> Unit) = preferences.edit().apply(change).apply()

    override fun clear() {
        // Unlike the puts, clear uses commit, which writes synchronously before it returns.
        preferences.edit().clear().commit()
    }

    override fun contains(key: String?) = preferences.contains(encodeKey(key))

    override fun remove(key: String?) = edit { remove(encodeKey(key)) }

    override fun getBoolean(key: String?, defValue: Boolean) = preferences.getBoolean(encodeKey(key), defValue)

    override fun getFloat(key: String?, defValue: Float) = preferences.getFloat(encodeKey(key), defValue)

    override fun getInt(key: String?, defValue: Int) = preferences.getInt(encodeKey(key), defValue)

    override fun getLong(key: String?, defValue: Long) = preferences.getLong(encodeKey(key), defValue)

    /**
     * A missing key and a stored value that decodeValue cannot read both give defValue.
     */
    override fun getString(key: String?, defValue: String?): String? =
        preferences.getString(encodeKey(key), null)?.let { decodeValue(it) } ?: defValue

    override fun putBoolean(key: String?, value: Boolean) = edit { putBoolean(encodeKey(key), value) }

    override fun putFloat(key: String?, value: Float) = edit { putFloat(encodeKey(key), value) }

    override fun putInt(key: String?, value: Int) = edit { putInt(encodeKey(key), value) }

    override fun putLong(key: String?, value: Long) = edit { putLong(encodeKey(key), value) }

    override fun putString(key: String?, value: String?) = edit { putString(encodeKey(key), encodeValue(value)) }

    override fun putParcelable(key: String?, value: Parcelable?) {
        // A null value removes the key instead of storing anything.
        if (value == null) {
            remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            // writeParcelable writes the class name first. readParcelable needs that name to find
            // the creator.
            parcel.writeParcelable(value, 0)
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            // Recycled in finally, so the pooled parcel is returned even if marshalling throws.
            parcel.recycle()
        }
    }

    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // A missing key returns defValue before any parcel is taken from the pool.
        val bytes = getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return defValue
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // Rewinds to the start, because unmarshall leaves the position at the end of the data.
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            parcel.readParcelable((defValue?.javaClass ?: javaClass).classLoader) ?: defValue
        } catch (e: Exception) {
            Logger2.logError(TAG, "Failed to getParcelable($key) from $name", e, systemLog)
            defValue
        } finally {
            parcel.recycle()
        }
    }

    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            // A null object writes a null string, which SharedPreferences treats as removing the
            // key.
            putString(key, null)
            return
        }
        try {
            val bos = ByteArrayOutputStream()
            // use closes the stream, which flushes its buffered bytes into bos before toByteArray
            // reads them.
            ObjectOutputStream(bos).use { it.writeObject(value) }
            // This uses Base64.DEFAULT, which can insert line breaks. putString then encodes the
            // text again with the storage flags.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            // A value that is not Serializable throws here. The error is logged, nothing is
            // stored, and the caller gets no error.
            Logger2.logError(TAG, "Failed to putObject($key) in $name", e, systemLog)
        }
    }

    override fun getObject(key: String?, defValue: Any?): Any? {
        val data = getString(key, null)
        // An empty or missing string gives defValue without trying to deserialize.
        if (data.isNullOrEmpty()) return defValue
        return try {
            // Mirrors putObject: it decodes Base64.DEFAULT text, then deserializes with Java
            // serialization.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT))).use { it.readObject() }
        } catch (e: Exception) {
            Logger2.logError(TAG, "Failed to getObject($key) from $name", e, systemLog)
            defValue
        }
    }

    override fun commit(callback: Editor.Callback?) {
        // Each put is applied when made, so there is no pending batch left to fail.
        callback?.onCommit(true)
    }

    /**
     * The chain forms apply each put at once and return this storage for the next call.
     */
    override fun putBooleanChain(key: String?, value: Boolean): Editor = apply { putBoolean(key, value) }

    override fun putFloatChain(key: String?, value: Float): Editor = apply { putFloat(key, value) }

    override fun putIntChain(key: String?, value: Int): Editor = apply { putInt(key, value) }

    override fun putLongChain(key: String?, value: Long): Editor = apply { putLong(key, value) }

    override fun putStringChain(key: String?, value: String?): Editor = apply { putString(key, value) }

    override fun putParcelableChain(key: String?, value: Parcelable?): Editor = apply { putParcelable(key, value) }

    override fun putObjectChain(key: String?, value: Any?): Editor = apply { putObject(key, value) }

    companion object {
        private const val TAG = "SharedPreferencesStorage"
        /**
         * Keys and strings use URL-safe Base64 without line breaks, with padding kept. For
         * example, the key "a" is kept as "YQ==".
         */
        private const val FLAGS = Base64.NO_WRAP or Base64.URL_SAFE

        /** The key as kept at rest: its UTF-8 bytes in URL-safe Base64; null stays null. */
        @JvmStatic
        fun encodeKey(key: String?): String? = key?.let { Base64.encodeToString(it.toByteArray(), FLAGS) }

        /** A string value as kept at rest: its UTF-8 bytes in Base64; null stays null. */
        @JvmStatic
        fun encodeValue(value: String?): String? = value?.let { Base64.encodeToString(it.toByteArray(), FLAGS) }

        /** Reverses [encodeValue]; null for text that is not such an encoding. */
        @JvmStatic
        fun decodeValue(value: String): String? = try {
            // Decodes with the same flags used for encoding. Text that is not valid Base64 throws
            // IllegalArgumentException, which is caught below.
            String(Base64.decode(value, FLAGS))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
