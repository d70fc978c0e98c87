/*
 * Checks the key-value stores that QuavaRaFactory hands out. By default a store is MMKV-backed,
 * with keys and values encoded at rest. Storage type 1 switches to SharedPreferences. Existing
 * SharedPreferences content moves into MMKV the first time the store is opened. Objects and
 * parcelables round-trip. Stores are opened by name, so a second open of the same name sees what
 * the first one wrote. The factory config is a shared field, and the test that changes it restores
 * it in a finally block.
 */
package app.quavara

import android.graphics.Point
import com.didi.sdk.business.api.ComponentRouter
import com.didi.sdk.business.api.RouteRegistry
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueStorageTest {

    /**
     * create's result is cast to RouteRegistry.Editor, which supplies the chaining put methods
     * used below.
     */
    private fun editor(name: String) = QuavaRaFactory().create(name) as RouteRegistry.Editor

    @Test
    fun namedStoreKeepsValuesEncodedInMmkv() {
        // A store from ComponentRouter and one made by the factory under the same name share their
        // data.
        val route = ComponentRouter.getInstance().getStorage("kv_job")
        assertTrue(route is MmkvStorage)
        route.putLong("time", 42L)
        route.putString("info", "{\"a\":1}")

        val again = editor("kv_job")
        assertEquals(42L, again.getLong("time", 0L))
        assertEquals("{\"a\":1}", again.getString("info", null))
        // Each chain method returns the editor, so three values are written in one expression.
        again.putBooleanChain("on", true).putFloatChain("ratio", 1.5f).putIntChain("count", 3)
        assertTrue(again.getBoolean("on", false))
        assertEquals(1.5f, again.getFloat("ratio", 0f), 0f)
        assertEquals(3, again.getInt("count", 0))

        // Opening the MMKV file directly by id shows its raw contents. The plain key is absent,
        // and the value sits under encodeKey, in the form produced by encodeValue.
        val atRest = MMKV.mmkvWithID("kv_job", MMKV.MULTI_PROCESS_MODE)
        assertFalse(atRest.contains("info"))
        assertEquals(SharedPreferencesStorage.encodeValue("{\"a\":1}"),
            atRest.getString(SharedPreferencesStorage.encodeKey("info"), null))
    }

    @Test
    fun storageTypeOneKeepsStoresInSharedPreferences() {
        val config = QuavaRaFactory.config
        // The config becomes a copy with storageType 1. The original is restored in finally so
        // that later stores are MMKV-backed again.
        QuavaRaFactory.config = config.copy(storageType = 1)
        try {
            val storage = QuavaRaFactory().create("sp_job") as RouteRegistry.Editor
            assertTrue(storage is SharedPreferencesStorage)
            storage.putStringChain("city", "Beijing").putLongChain("since", 7L)
            assertEquals("Beijing", storage.getString("city", null))
            assertEquals(7L, storage.getLong("since", 0L))
            // The raw preferences file holds the encoded key and the encoded value.
            val file = config.context.getSharedPreferences("sp_job", 0)
            assertEquals(SharedPreferencesStorage.encodeValue("Beijing"),
                file.getString(SharedPreferencesStorage.encodeKey("city"), null))
        } finally {
            QuavaRaFactory.config = config
        }
    }

    @Test
    fun sharedPreferencesValuesMoveIntoMmkv() {
        val context = QuavaRaFactory.config.context
        // Values written through SharedPreferencesStorage are encoded. The plain commit below adds
        // a raw key beside them.
        SharedPreferencesStorage("migrate", context, false, false).apply {
            putString("token", "t1")
            putInt("count", 4)
        }
        context.getSharedPreferences("migrate", 0).edit().putString("plain", "p").commit()

        val storage = editor("migrate")
        // Opening the store empties the preferences file, so the move happens on that first open.
        assertTrue(context.getSharedPreferences("migrate", 0).all.isEmpty())
        assertEquals("t1", storage.getString("token", null))
        assertEquals(4, storage.getInt("count", 0))
        // A value under a plain key is read, then kept under the encoded key.
        assertEquals("p", storage.getString("plain", null))
        assertFalse(MMKV.mmkvWithID("migrate", MMKV.MULTI_PROCESS_MODE).contains("plain"))
        // A fresh editor on the same name still finds the plain value.
        assertEquals("p", editor("migrate").getString("plain", null))
    }

    @Test
    fun objectsRoundTripAndMissingValuesGiveTheDefaults() {
        val storage = editor("objects")
        storage.putObject("list", arrayListOf("a", 1))
        storage.putParcelable("point", Point(3, 4))
        // Any() has no stored form that can be read back, so reading this key returns the default
        // "none".
        storage.putObject("plain", Any())
        assertEquals(arrayListOf("a", 1), storage.getObject("list", null))
        assertEquals(Point(3, 4), storage.getParcelable("point", Point()))
        assertEquals("none", storage.getObject("plain", "none"))

        val point = Point(1, 1)
        // A missing key returns the default given, and for a parcelable it is that very object.
        assertSame(point, storage.getParcelable("missing", point))
        assertTrue(storage.getBoolean("missing", true))
        assertEquals(2.5f, storage.getFloat("missing", 2.5f), 0f)
        assertEquals(7, storage.getInt("missing", 7))
        assertEquals(9L, storage.getLong("missing", 9L))
        assertEquals("d", storage.getString("missing", "d"))

        // After remove, contains is false and getObject falls back to the default.
        storage.remove("list")
        assertFalse(storage.contains("list"))
        assertEquals("gone", storage.getObject("list", "gone"))
    }
}
