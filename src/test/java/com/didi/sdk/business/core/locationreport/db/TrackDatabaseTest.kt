/*
 * Exercises the Room track database through its DAO and checks that the Room JSON type converters
 * read back what they write. Rows are built from a GPS fix, a sensor snapshot and the current
 * order, then inserted, read back by phone and deleted by id. Every DAO call goes through
 * onWorker, which runs it on a new single-thread executor and blocks for the result. DAO tests
 * call clear first because getInstance hands out one shared database. The carpool test swaps the
 * order map provider on a shared holder and puts null back in finally.
 */
package com.didi.sdk.business.core.locationreport.db

import android.location.Location
import app.converter.RoomTypeConverters
import app.order.api.OrderMapProvider
import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData
import com.didi.sdk.foundation.tools.SensorSnapshot
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import ordermap.OrderMapHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TrackDatabaseTest {

    /**
     * A getter, so each use asks getInstance again instead of keeping one DAO.
     */
    private val dao get() = TrackDatabase.getInstance(RuntimeEnvironment.getApplication()).trackDao()

    // Room keeps database work off the main thread, as the app's reporting does.
    private fun <T> onWorker(work: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(work)).get()

    /**
     * Builds an unsaved row: a gps fix at the given latitude, longitude 116.3, fixed time and 5 m
     * accuracy, converted through DIDILocation. The row also gets a sensor snapshot with z
     * acceleration 9.8 and order data from whatever order is current.
     */
    private fun track(phone: String, latitude: Double) = Track().apply {
        val fix = Location("gps").apply {
            this.latitude = latitude
            longitude = 116.3
            time = 1_700_000_000_000
            accuracy = 5f
        }
        locationData = Track.LocationData.fromDidiLocation(DIDILocation.fromLocation(fix, "gps", 1, fix.time))
        sensorData = Track.SensorData.fromSensor(SensorSnapshot(0.1f, 0.2f, 9.8f, 1f, 2f, 3f))
        orderData = Track.OrderData.fromCurrentOrder()
        this.phone = phone
    }

    @Test
    fun trackRowsAreInsertedAndQueriedByPhone() {
        onWorker { dao.clear() }
        // A small non-empty extra point message whose bytes are compared exactly after the round
        // trip.
        val extra = MapTrackExtraPointData.Builder().apply { addVarint(1, 7) }.build()
        // insert returns the new row id, used below to tell apart the two rows for phone 138.
        val id = onWorker { dao.insert(track("138", 39.9).apply { mapExtraPointData = extra }) }
        onWorker { dao.insertAll(listOf(track("138", 40.0), track("139", 41.0))) }

        // A limit of 10 is above the two rows for 138, so both come back and the row for 139 does
        // not.
        val rows = onWorker { dao.getTracksByPhone("138", 10) }
        assertEquals(2, rows.size)
        val row = rows.first { it.trackId == id }
        assertEquals(39.9, row.locationData.latitude, 0.0)
        assertEquals("gps", row.locationData.provider)
        assertEquals(9.8f, row.sensorData.accelerometerZ, 0f)
        // No order provider is set in this test, so the order data is expected to hold
        // STATUS_NONE.
        assertEquals(Track.STATUS_NONE, row.orderData.orderStatus)
        assertArrayEquals(extra.toByteArray(), row.mapExtraPointData.toByteArray())
        // No map data is kept as empty bytes and read back as none.
        assertNull(rows.first { it.trackId != id }.mapExtraPointData)
        // Phone 139 has one row, so the latest is the one at 41.0.
        assertEquals(41.0, onWorker { dao.findLatestByPhone("139") }.locationData.latitude, 0.0)
    }

    @Test
    fun deleteUpToRemovesRowsUpToTheIdAndClearEmptiesTheTable() {
        onWorker { dao.clear() }
        // Three rows for phone 150 at latitudes 30, 31 and 32; the test expects insertAll to
        // return their ids in insertion order.
        val ids = onWorker { dao.insertAll(List(3) { track("150", 30.0 + it) }) }
        // deleteUpTo reports how many rows it removed: ids[0] and ids[1], so 2.
        assertEquals(2, onWorker { dao.deleteUpTo(ids[1]) })
        assertEquals(listOf(ids[2]), onWorker { dao.getTracksByPhone("150", 10) }.map { it.trackId })
        // clear returns the number of rows removed, here the one left.
        assertEquals(1, onWorker { dao.clear() })
    }

    @Test
    fun theCarpoolFlagFollowsTheOrderNotWhetherItsMapIsShown() {
        // Builds an OrderMapProvider with a dynamic proxy: isPoolOrder and isMapVisible answer
        // from the arguments, getOrderStatus gives 2, and any other method gives null.
        fun order(pool: Boolean, mapShown: Boolean) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderMapProvider::class.java)) { _, method, _ ->
            when (method.name) { "isPoolOrder" -> pool; "isMapVisible" -> mapShown; "getOrderStatus" -> 2; else -> null }
        } as OrderMapProvider
        val service = OrderMapHolder.getInstance().orderMapService
        try {
            // Map shown but not a pool order gives CARPOOL_NO; the reverse below gives
            // CARPOOL_YES, so only isPoolOrder decides.
            service.orderMapProvider = order(pool = false, mapShown = true)
            assertEquals(Track.CARPOOL_NO, Track.OrderData.fromCurrentOrder().carpoolFlag)
            service.orderMapProvider = order(pool = true, mapShown = false)
            assertEquals(Track.CARPOOL_YES, Track.OrderData.fromCurrentOrder().carpoolFlag)
        } finally {
            // Runs even when an assertion fails, so later tests see no provider on the shared
            // holder.
            service.orderMapProvider = null
        }
    }

    @Test
    fun jsonConvertersReadBackWhatTheyWrite() {
        // Numbers come back as Double, so the integer 2 reads as 2.0.
        val map = RoomTypeConverters.jsonToMap(RoomTypeConverters.mapToJson(mapOf("city" to "Beijing", "n" to 2)))
        assertEquals("Beijing", map["city"])
        assertEquals(2.0, map["n"])
        assertEquals(listOf("a", "b"), RoomTypeConverters.jsonToStringList(RoomTypeConverters.stringListToJson(listOf("a", "b"))))
        // A null JSON string converts to an empty map, not null.
        assertTrue(RoomTypeConverters.jsonToMap(null).isEmpty())
    }
}
