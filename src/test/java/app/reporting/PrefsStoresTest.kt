/*
 * Checks several preference-backed stores against Robolectric's application context. Report and
 * upgrade values read back as written. The driver role falls back to a default, and clearPrefs
 * empties its file. The session store turns the driver id into a number. The feedback cache folder
 * exists from the start, and cache entries expire by their hard and soft TTLs. Some tests write
 * straight into a store's prefs file to show that the getters read the file and not a cached copy.
 */
package app.reporting

import android.content.Context
import app.report.ReportPreferences
import cache.Cache
import feedback.FeedbackCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import upgrade2.UpdatePrefs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrefsStoresTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun reportAndUpgradePrefsReadBackWhatIsKept() {
        // Before any write, the last-modify value reads as an empty string, not null.
        assertEquals("", ReportPreferences.getFetchConfigLastModify(app))
        ReportPreferences.setFirstCameraPermissionTime(app, 42L)
        ReportPreferences.setFetchConfigLastModify(app, "Tue, 01 Jul 2025")
        assertEquals(42L, ReportPreferences.getFirstCameraPermissionTime(app))
        assertEquals("Tue, 01 Jul 2025", ReportPreferences.getFetchConfigLastModify(app))

        // The keys used are the class's own constants, and each value reads back with its own
        // type.
        val update = UpdatePrefs.getInstance(app)
        update.putString(UpdatePrefs.suuidKey, "s-1")
        update.putLong(UpdatePrefs.updateIntervalKey, 3600L)
        update.putInt(UpdatePrefs.updateTypeKey, 2)
        assertEquals("s-1", update.getString(UpdatePrefs.suuidKey, null))
        assertEquals(3600L, update.getLong(UpdatePrefs.updateIntervalKey, 0L))
        assertEquals(2, update.getInt(UpdatePrefs.updateTypeKey, 0))
    }

    @Test
    fun driverRoleDefaultsAndClearPrefsEmptiesTheFile() {
        val info = DriverInfoPrefs.getInstance(app)
        assertEquals(DriverInfoPrefs.defaultRole, info.driverRole)
        // Writing through the raw prefs bypasses the store. driverRole still sees 1, so it reads
        // the file each time it is called.
        info.prefs.edit().putInt(DriverInfoPrefs.driverRoleKey, 1).commit()
        assertEquals(1, info.driverRole)

        // clearPrefs removes the key, so driverRole returns the default again.
        info.clearPrefs()
        assertFalse(info.contains(DriverInfoPrefs.driverRoleKey))
        assertEquals(DriverInfoPrefs.defaultRole, info.driverRole)
    }

    @Test
    fun driverSessionReadsPhoneAndNumericIdFromImconfig() {
        val session = DriverSessionPrefs.getInstance(app)
        // A non-numeric id gives 0 from driverIdAsLong and does not throw.
        session.prefs.edit().putString("driver_phone", "13800000000").putString("new_driver_id", "abc").commit()
        assertEquals(0L, session.driverIdAsLong)

        session.prefs.edit().putString("new_driver_id", "5120").commit()
        // "5120" parses to 5120L, while driverId returns the raw string.
        assertEquals(5120L, session.driverIdAsLong)
        assertEquals("5120", session.driverId)
        assertEquals("13800000000", session.driverPhone)
    }

    @Test
    fun feedbackFolderIsMadeAtStartAndCacheEntriesExpireByTheirTtls() {
        // The folder is cacheDir/feedback, and it already exists as a directory without this test
        // creating it.
        assertEquals(File(app.cacheDir, "feedback"), FeedbackCache.getFeedbackDir())
        assertTrue(FeedbackCache.getFeedbackDir().isDirectory)

        val now = System.currentTimeMillis()
        // A ttl one minute ahead means the entry has not expired. A softTtl one millisecond in the
        // past means refreshNeeded, so an entry can still be used while a refresh is due.
        val entry = Cache.Entry().apply { ttl = now + 60_000; softTtl = now - 1 }
        assertFalse(entry.isExpired)
        assertTrue(entry.refreshNeeded())
    }
}
