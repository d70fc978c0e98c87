/*
 * Checks MasUtils: an upper-case MD5 digest, per-key daily counters kept in MasUtils.store, and
 * random ids. A counter stores the day it was last used under the key itself and its count under
 * the key followed by that day number, so a new day starts again from zero.
 */
package mas.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The APM utilities, with the counters store that the start inits. */
@RunWith(RobolectricTestRunner::class)
class MasUtilsTest {
    /**
     * The day number as MasUtils is expected to count it: milliseconds since the epoch shifted by
     * 8 hours and divided by one day, so days turn at midnight UTC+8.
     */
    private val day = (System.currentTimeMillis() + 8 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000)

    @Test
    fun md5IsUpperCaseHexOfTheUtf8Bytes() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MasUtils.md5("abc"))
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", MasUtils.md5(""))
        assertEquals(32, MasUtils.md5("司机").length)
    }

    @Test
    fun dailyCountReachesItsLimitAndStartsAgainOnANewDay() {
        repeat(3) { MasUtils.incrementDailyCount("crash") }
        // After three increments a limit of 3 is reached and a limit of 4 is not; an untouched key
        // has a count of 0.
        assertTrue(MasUtils.isOverDailyLimit("crash", 3))
        assertFalse(MasUtils.isOverDailyLimit("crash", 4))
        assertFalse(MasUtils.isOverDailyLimit("anr", 1))

        // Makes the last use yesterday with a count of 5. The next increment clears yesterday's
        // entry and starts today at 1.
        MasUtils.store.putLong("crash", day - 1)
        MasUtils.store.putInt("crash" + (day - 1), 5)
        MasUtils.incrementDailyCount("crash")
        assertEquals(1, MasUtils.store.getInt("crash$day"))
        assertEquals(0, MasUtils.store.getInt("crash" + (day - 1)))
        assertFalse(MasUtils.isOverDailyLimit("crash", 2))
    }

    @Test
    fun randomIdsAreUrlSafeAndDistinct() {
        val ids = (1..50).map { MasUtils.randomId() }.toSet()
        assertEquals(50, ids.size)
        // Each id is 22 characters long and uses only letters, digits and hyphens.
        assertTrue(ids.all { it.matches(Regex("[A-Za-z0-9-]{22}")) })
    }
}
