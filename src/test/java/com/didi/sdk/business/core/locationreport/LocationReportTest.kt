/*
 * Runs the location report service against a local backend and Robolectric's LocationManager. Each
 * test simulates GPS fixes and waits for the service to post them to /location/report. It then
 * URL-decodes the form body to check its fields and the JSON array of points. setUp resets the
 * backend and the singleton service and registers a listener that counts reports; tearDown removes
 * the listener and clears the filter and biz status, so no state carries over. Each call to fix
 * advances the system clock one second, so every fix carries a newer elapsed-realtime stamp.
 */
package com.didi.sdk.business.core.locationreport

import app.home.HomeUiHost.await
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import backend.LocalBackend
import com.didi.flp.v3.eskfWorkThreadDispatcher
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider.BizStatus
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager
import com.didichuxing.bigdata.dp.locsdk.biz.BizState
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener
import geo.CoordTransform
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The location report service as the app starts it, fed by the system's GPS through Robolectric. */
@RunWith(RobolectricTestRunner::class)
class LocationReportTest {
    private val service = LocationReportBusinessService.getInstance()
    private val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Tests wait on this count; the second test expects posts answered with errno 500 not to raise
     * it.
     */
    private var reports = 0
    private val listener = object : IReportListener {
        override fun onReport() {
            reports++
        }
    }

    @Before
    fun setUp() {
        LocalBackend.start()
        LocalBackend.reset()
        // Reset after the backend so state an earlier test left in this shared service does not
        // leak.
        service.reset()
        service.addReportListener(listener)
    }

    @After
    fun tearDown() {
        service.removeReportListener(listener)
        service.setFilter(null)
        service.setBizStatus(BizStatus.STATUS_UNKNOWN)
    }

    /**
     * Builds a GPS fix at the given latitude, with fixed longitude 121.5 and 4 m accuracy. time is
     * an epoch base plus seconds: seconds 20 gives 1_700_000_020_000 ms.
     */
    private fun fix(lat: Double, seconds: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        // Advanced before the stamp is read, so consecutive fixes differ by one second of elapsed
        // realtime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        latitude = lat
        longitude = 121.5
        accuracy = 4f
        time = 1_700_000_000_000L + seconds * 1000
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Decoding lets the key=value pairs and the locations JSON be searched as plain text.
     */
    private fun sentLocations() = LocalBackend.received().filter { it.path == "/location/report" }
        .map { URLDecoder.decode(it.body, "UTF-8") }

    @Test
    fun gpsFixesAreReportedOnceTheCacheIsReadyAndBecomeTheCurrentLocation() {
        LocalBackend.answer("/location/report", """{"errno":0,"errmsg":"ok"}""")
        service.setBizStatus(BizStatus.STATUS_ONLINE)
        service.setFilter(object : FilterOrderI {
            override fun getFilterParams(): Map<String, Any> = mapOf("dest_pref" to "home")
        })
        // Two fixes are not enough: after idling the main looper, nothing has been posted.
        shadowOf(lm).simulateLocation(fix(31.2, 0))
        shadowOf(lm).simulateLocation(fix(31.201, 10))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, sentLocations().size)
        shadowOf(lm).simulateLocation(fix(31.202, 20))
        // Polls until the listener has seen one completed report.
        await { reports == 1 }

        val body = sentLocations().single()
        // The online status is expected as biz_status=1, and the filter's params go in the same
        // body.
        assertTrue(body, body.contains("biz_status=1") && body.contains("dest_pref=home"))
        // The locations value runs from its key to the next ampersand; point 0 is expected to be
        // the newest fix, 31.202.
        val points = JSONArray(body.substringAfter("locations=").substringBefore("&"))
        assertEquals(31.202, points.getJSONObject(0).getDouble("lat"), 0.0)
        val drained = CountDownLatch(1)
        // Waits for a marker posted to the eskf worker thread before reading the provider,
        // expecting the location update to have passed through that thread by then.
        eskfWorkThreadDispatcher.post { drained.countDown() }
        assertTrue(drained.await(5, TimeUnit.SECONDS))
        // CoordTransform takes lng, lat and 0.0; index 1 of its result is compared with the
        // provider's current latitude.
        assertEquals(CoordTransform.transform(121.5, 31.202, 0.0)[1], LocationProvider.getInstance().lat, 1e-9)
    }

    @Test
    fun unsentFixesGoWithTheNextReportAndBizStatusReachesTheLocationSdk() {
        val states = mutableListOf<BizState>()
        // Records each state the location SDK's BizManager announces while the status changes.
        val bizListener = BizStateListener { state, _, _ -> states.add(state) }
        BizManager.getInstance().addListener(bizListener)
        service.setBizStatus(BizStatus.STATUS_OFFLINE)
        BizManager.getInstance().removeListener(bizListener)
        // STATUS_OFFLINE is expected to reach the SDK as exactly one OFFLINE state.
        assertEquals(listOf(BizState.OFFLINE), states)

        LocalBackend.answer("/location/report", """{"errno":500,"errmsg":"busy"}""")
        // Four fixes ten seconds apart while the backend answers errno 500; the test waits until
        // two failed posts have been received.
        listOf(31.2, 31.201, 31.202, 31.203).forEachIndexed { i, lat -> shadowOf(lm).simulateLocation(fix(lat, i * 10L)) }
        await { sentLocations().size == 2 }
        LocalBackend.answer("/location/report", """{"errno":0,"errmsg":"ok"}""")
        shadowOf(lm).simulateLocation(fix(31.204, 40))
        // The fifth fix, with the backend answering errno 0, gives the first counted report.
        await { reports == 1 }

        val last = sentLocations().last()
        // The offline status is sent as biz_status=10000.
        assertTrue(last.contains("biz_status=10000"))
        val lats = JSONArray(last.substringAfter("locations=").substringBefore("&")).let { a -> (0 until a.length()).map { a.getJSONObject(it).getDouble("lat") } }
        // The successful body carries 31.202 and 31.203, left unsent by the failures, plus the new
        // 31.204; 31.2 and 31.201 are not in it.
        assertEquals(listOf(31.202, 31.203, 31.204), lats)
    }
}
