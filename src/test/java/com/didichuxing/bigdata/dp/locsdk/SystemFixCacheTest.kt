/*
 * Feeds made-up GPS fixes into the shared system-location cache. It checks what the cache keeps as
 * history, as the GPS list and as the set-aside too-fast fixes, and when it gives a ready
 * location. Each fix has a fixed longitude and accuracy, a wall time offset by whole seconds, and
 * an elapsed-realtime age. The cache is a singleton, so setUp empties both lists before each test.
 */
package com.didichuxing.bigdata.dp.locsdk

import android.location.Location
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The system-fix cache's filters and trimming, with its default settings (5 m, 60 m/s, 3 to be ready). */
@RunWith(RobolectricTestRunner::class)
class SystemFixCacheTest {
    private val cache = DIDISystemLocationMultiCache.getInstance()

    @Before
    fun setUp() {
        // Moving the clock five minutes forward lets a fix be backdated without its elapsed time
        // going negative.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        cache.clearLocations()
        cache.clearGpsLocations()
    }

    private fun add(lat: Double, seconds: Long, ageMs: Long = 0) = cache.addLocation(Location("gps").apply {
        latitude = lat
        longitude = 121.0
        accuracy = 5f
        time = 1_700_000_000_000L + seconds * 1000
        // ageMs backdates the fix's elapsed-realtime stamp, which is what the age trimming
        // measures.
        elapsedRealtimeNanos = (SystemClock.elapsedRealtime() - ageMs) * 1_000_000
    })

    @Test
    fun nearbyFixesReplaceTheLastAndTheCacheIsReadyFromThreeFixesOn() {
        add(31.0, 0)
        // 31.00001 is about a metre from 31.0 in latitude, so it replaces the first fix in the
        // history instead of being added to it.
        add(31.00001, 1)
        add(31.001, 10)
        // The history now holds 31.00001 and 31.001, only two fixes, so the cache is not ready
        // yet.
        assertNull(cache.readyLocation)
        add(31.002, 20)
        assertEquals(31.002, cache.readyLocation.latitude, 0.0)
        assertEquals(listOf(31.00001, 31.001, 31.002), cache.locationHistory.map { it.latitude })
        // The GPS list keeps all four fixes, including the one that was replaced.
        assertEquals(4, cache.gpsLocations.size)
    }

    @Test
    fun tooFastFixesAreSetAsideAndFixesNearerToThemThanToTheHistoryAreRejected() {
        add(31.0, 0)
        add(31.001, 10)
        // 31.1 is about 11 km from 31.001 one second later, far over the speed limit, so it is set
        // aside.
        add(31.1, 11)
        // From 31.001 this fix moves about 10.9 km in 290 s, which is under the speed limit, but
        // it is nearer to the set-aside 31.1, so it joins that list instead of the history.
        add(31.0995, 300)
        assertNull(cache.readyLocation)
        assertEquals(listOf(31.1, 31.0995), cache.validDistLocations.map { it.latitude })
        // 31.0015 is nearer to the history than to the set-aside fixes, so it becomes the third
        // history entry and the cache is ready.
        add(31.0015, 600)
        assertEquals(31.0015, cache.readyLocation.latitude, 0.0)
    }

    @Test
    fun fixesGoingBackInTimeAreLeftOutAndInvalidOnesIgnored() {
        add(31.0, 0)
        add(31.001, 10)
        // Its time, 5 s, is earlier than the previous fix's 10 s, so this fix is left out of the
        // history.
        add(31.002, 5)
        cache.addLocation(Location("gps"))
        assertNull(cache.readyLocation)
        // The GPS list ends at three: the out-of-order fix is counted, and the Location with
        // nothing set is not.
        assertEquals(3, cache.gpsLocations.size)
    }

    @Test
    fun historyIsTrimmedByAgeAndCount() {
        (0L until 3L).forEach { add(31.0 + it * 0.001, it * 10, ageMs = 70_000) }
        // The three earlier fixes are 70 s old by elapsed time and are gone after this add,
        // leaving only 31.5.
        add(31.5, 100)
        assertEquals(listOf(31.5), cache.locationHistory.map { it.latitude })

        (1L..12L).forEach { add(31.5 + it * 0.001, 100 + it * 10) }
        // Twelve more fixes make 13 history entries, which are capped at 11. The newest, 31.512,
        // is last, and the GPS list is capped the same way.
        assertEquals(11, cache.locationHistory.size)
        assertEquals(31.512, cache.locationHistory.last.latitude, 0.0)
        assertEquals(11, cache.gpsLocations.size)
    }
}
