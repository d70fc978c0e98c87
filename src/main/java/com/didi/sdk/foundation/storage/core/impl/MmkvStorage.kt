/*
 * Stores key-value data in MMKV in multi-process mode, behind the Editor interface. Each
 * construction first imports the same-named SharedPreferences file and then clears it through
 * SharedPreferencesStorage. Writes go under keys passed through
 * SharedPreferencesStorage.encodeKey. Reads try that encoded key first and fall back to the plain
 * key. Strings are stored in encodeValue form. Objects are Java-serialized and Base64-encoded into
 * strings, so they share the string path.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.RouteRegistry.Editor
import com.didi.sdk.tools.utils.StreamUtils
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import logging.Logger2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MmkvStorage constructor(name: String, context: Context, private val systemLog: Boolean) : Editor {

    /**
     * Single MMKV instance that every method reads and writes. MULTI_PROCESS_MODE lets other
     * processes open the same ID.
     */
    private val mmkvWithID = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)

    init {
        // Runs on every construction. It copies whatever the preferences file holds at that moment
        // and then clears that file.
        migrateFromSharedPreferences(mmkvWithID, name, context)
    }

    override fun clear() {
        mmkvWithID.clear()
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        // The plain-key lookup is evaluated first and becomes the default for the encoded-key
        // lookup. If only plain "a"=true exists, the result is true; if neither key exists, the
        // result is defValue.
        return mmkvWithID.getBoolean(realKey, mmkvWithID.getBoolean(key, defValue))
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        return mmkvWithID.getFloat(realKey, mmkvWithID.getFloat(key, defValue))
    }

    override fun getInt(key: String?, defValue: Int): Int {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        return mmkvWithID.getInt(realKey, mmkvWithID.getInt(key, defValue))
    }

    override fun getLong(key: String?, defValue: Long): Long {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        return mmkvWithID.getLong(realKey, mmkvWithID.getLong(key, defValue))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // The Parcelable class to decode is derived from defValue's type. A value that doesn't
        // decode as that class, as when defValue is null, gives defValue.
        val defType = TypeResolver.getType(defValue)
        val realKey = SharedPreferencesStorage.encodeKey(key)
        return when {
            mmkvWithID.containsKey(realKey) -> {
                val rawType = TypeResolver.getRawType(defType) as Class<out Parcelable>
                mmkvWithID.decodeParcelable(realKey, rawType) ?: defValue
            }
            // Plain-key fallback, used only when the encoded key is absent.
            mmkvWithID.containsKey(key) -> {
                val rawType = TypeResolver.getRawType(defType) as Class<out Parcelable>
                mmkvWithID.decodeParcelable(key, rawType) ?: defValue
            }
            else -> defValue
        }
    }

    override fun getString(key: String?, defValue: String?): String? {
        var realDefValue = defValue
        val realKey = SharedPreferencesStorage.encodeKey(key)
        when {
            // This class's contains also matches the plain form of realKey. When a value is found
            // under realKey but decodes to null, the result is defValue.
            contains(realKey) -> {
                mmkvWithID.getString(realKey, null)?.let {
                    realDefValue = SharedPreferencesStorage.decodeValue(it) ?: defValue
                }
            }
            contains(key) -> {
                // value stored under the plain key: move it under the encoded key
                val value = mmkvWithID.getString(key, null)
                // Deletes both the plain and the encoded entry before rewriting. Later reads then
                // take the encoded-key branch.
                remove(key)
                // putString re-encodes the key and value, so the plain-key copy is read only this
                // once.
                putString(key, value)
                value?.let {
                    realDefValue = it
                }
            }
        }
        return realDefValue
    }

    override fun contains(key: String?): Boolean {
        return mmkvWithID.contains(SharedPreferencesStorage.encodeKey(key)) || mmkvWithID.contains(key)
    }

    fun migrateFromSharedPreferences(mmkv: MMKV, name: String, context: Context) {
        val sharedPreferencesStorage = SharedPreferencesStorage(name, context, false, systemLog)
        // Copies every entry as it stands in the preferences file, without encoding keys or
        // values.
        mmkv.importFromSharedPreferences(sharedPreferencesStorage.getSharedPreferences())
        sharedPreferencesStorage.clear()
    }

    override fun putBoolean(key: String?, value: Boolean) {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        mmkvWithID.putBoolean(realKey, value)
    }

    override fun putBooleanChain(key: String?, value: Boolean): Editor {
        putBoolean(key, value)
        return this
    }

    override fun putFloat(key: String?, value: Float) {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        mmkvWithID.putFloat(realKey, value)
    }

    override fun putFloatChain(key: String?, value: Float): Editor {
        putFloat(key, value)
        return this
    }

    override fun putInt(key: String?, value: Int) {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        mmkvWithID.putInt(realKey, value)
    }

    override fun putIntChain(key: String?, value: Int): Editor {
        putInt(key, value)
        return this
    }

    /**
     * Each put already writes straight to MMKV. This only reports success, and never reports
     * false.
     */
    override fun commit(callback: Editor.Callback?) {
        callback?.onCommit(true)
    }

    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            // A null value is not serialized; it goes through putString with null instead.
            putString(key, null)
            return
        }
        var bos: ByteArrayOutputStream? = null
        var oos: ObjectOutputStream? = null

        try {
            bos = ByteArrayOutputStream()
            oos = ObjectOutputStream(bos)
            oos.writeObject(value)
            oos.flush()
            // Base64.DEFAULT may insert line breaks, and getObject decodes with the same flag.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            // On failure, for example a value that is not Serializable, the error is only logged
            // and any earlier value under the key is kept.
            Logger2.logError(TAG, "MmkvStorage Failed to putObject($key)", e, systemLog)
        } finally {
            StreamUtils.closeQuietly(bos)
            StreamUtils.closeQuietly(oos)
        }
    }

    override fun putObjectChain(key: String?, value: Any?): Editor {
        putObject(key, value)
        return this
    }

    override fun getObject(key: String?, defValue: Any?): Any? {
        var ois: ObjectInputStream? = null
        try {
            // Goes through getString, so plain-key entries are decoded from there and moved under
            // the encoded key.
            val data = getString(key, null)
            if (TextUtils.isEmpty(data)) {
                return defValue
            }
            val bytes = Base64.decode(data, Base64.DEFAULT) ?: return defValue
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            ois = ObjectInputStream(byteArrayInputStream)
            // Returns the object untyped; callers must cast it. Any deserialization error lands in
            // the catch block and yields defValue.
            return ois.readObject()
        } catch (e: Exception) {
            Logger2.logError(TAG, "Failed to getObject($key)", e, systemLog)
            return defValue
        } finally {
            StreamUtils.closeQuietly(ois)
        }
    }

    override fun putLong(key: String?, value: Long) {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        mmkvWithID.putLong(realKey, value)
    }

    override fun putLongChain(key: String?, value: Long): Editor {
        putLong(key, value)
        return this
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        // A null value removes only the encoded key. Any plain-key entry stays, and getParcelable
        // still falls back to it.
        value?.let { mmkvWithID.encode(realKey, value) } ?: mmkvWithID.remove(realKey)
    }

    override fun putParcelableChain(key: String?, value: Parcelable?): Editor {
        putParcelable(key, value)
        return this
    }

    override fun putString(key: String?, value: String?) {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        // Every string, null included, goes through encodeValue. getString reverses this with
        // decodeValue.
        mmkvWithID.putString(realKey, SharedPreferencesStorage.encodeValue(value))
    }

    override fun putStringChain(key: String?, value: String?): Editor {
        putString(key, value)
        return this
    }

    override fun remove(key: String?) {
        val realKey = SharedPreferencesStorage.encodeKey(key)
        // Removes the plain and the encoded entry in one chain, so neither read fallback can find
        // an old value.
        mmkvWithID.remove(key).remove(realKey).commit()
    }

    companion object {
        private const val TAG = "MmkvStorage"
    }

}
