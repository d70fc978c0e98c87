/*
 * Drives the order-serving helpers against the local backend and inspects what it received. Each
 * request test registers a canned JSON reply for a path with answer, starts the request, then
 * waits with HomeUiHost.await until its callback has fired, so the assertions run only after the
 * reply was parsed. The serial-order tests call the strive cache and the monitor directly and
 * check the events tracked under one name right away, with no waiting.
 */
package com.peltelin.driver.order_serving

import app.home.HomeUiHost
import backend.LocalBackend
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.modifydeparture.api.ModifyDepartureBiz
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.serial.util.SerialErrorMonitor
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Order serving: pick-up point and drunk-driving report requests, and the serial-order monitor. */
@RunWith(RobolectricTestRunner::class)
class OrderServingTest {

    /**
     * A getter rather than a stored list, so each read returns the events tracked up to that
     * moment.
     */
    private val serialEvents get() = HomeUiHost.events("hh_broadorder_serial_error_bt")

    @Before
    fun setUp() {
        // start comes first, then reset runs in every test, so the single and count lookups below
        // see only this test's requests.
        LocalBackend.start()
        LocalBackend.reset()
    }

    /**
     * Joins the one request to that path as query, an ampersand, then body, so a parameter matches
     * whether it was sent in the url or in the form body. single fails if the path was hit zero
     * times or more than once.
     */
    private fun sent(path: String) = LocalBackend.received().single { it.path == path }.let { it.query + "&" + it.body }

    @Test
    fun pickUpPointUpdateReachesTheServer() {
        LocalBackend.answer("/dUpdateDeparture", """{"errno":0}""")
        var reply: ModifyDepartureResultModel? = null
        ModifyDepartureBiz().requestUpdateDeparture("u-1", "o-1", object : NetRequestCallback<ModifyDepartureResultModel> {
            override fun onReceiveResponse(url: String?, response: ModifyDepartureResultModel?) { reply = response }
            override fun onReceiveError(url: String?, response: BaseNetResponse?) {}
        })
        HomeUiHost.await { reply != null }
        assertTrue(sent("/dUpdateDeparture").let { "update_id=u-1" in it && "oid=o-1" in it })
    }

    @Test
    fun tripInfoPageReportBroadcastsOnlyASucceededReport() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        // Only the success override calls super, and the test expects exactly one broadcast, the
        // succeeded action, across all three reports.
        val callback = object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportSucceeded(data: DrunkReportResult.Data) { super.onReportSucceeded(data); results += "ok" }
            override fun onReportFailed() { results += "failed" }
        }
        LocalBackend.answer("/dDrunkReport", """{"errno":0,"data":{}}""")
        DrunkReportHelper.reportTripInfoPage("o-1", "q-1", "yes", callback)
        HomeUiHost.await { results.isNotEmpty() }
        assertEquals(listOf(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED), shadowOf(app).broadcastIntents.map { it.action })
        assertTrue(sent("/dDrunkReport").let { "question_id=q-1" in it && "answer_type=yes" in it })

        // errno 3 in the same reply shape counts as a failure, and an empty question id fails
        // without reaching the server. The three reports give ok, failed, failed, while only two
        // requests hit the path and the broadcast count stays at one.
        LocalBackend.answer("/dDrunkReport", """{"errno":3,"data":{}}""")
        DrunkReportHelper.reportTripInfoPage("o-1", "q-1", "yes", callback)
        DrunkReportHelper.reportTripInfoPage("o-1", "", "yes", callback)
        HomeUiHost.await { results.size == 3 }
        assertEquals(listOf("ok", "failed", "failed"), results)
        assertEquals(1, shadowOf(app).broadcastIntents.size)
        assertEquals(2, LocalBackend.received().count { it.path == "/dDrunkReport" })
    }

    @Test
    fun reportInfoWithoutDataFails() {
        // errno 0 alone is not enough: a reply with no data object must still end in onInfoFailed,
        // and await passes only once it does.
        LocalBackend.answer("/dGetDrunkReportInfo", """{"errno":0}""")
        var failed = false
        DrunkReportHelper.requestWhenWaitPassenger("o-1", object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onInfoReceived(info: DrunkReportInfo.Data) {}
            override fun onInfoFailed() { failed = true }
        })
        HomeUiHost.await { failed }
    }

    @Test
    fun striveStartAndItsEndAreTrackedAsAPair() {
        // Start, success and failure for one order yield only two events: the start, with
        // serial_event_type=1 and the oid, then one event with serial_event_type=3. The failure
        // after the success adds nothing.
        val cache = BroadOrderBusinessService.getInstance().orderCache
        cache.onStriveStart("o-1")
        cache.onStriveSuccess(BroadOrderStriveResult("o-1"))
        cache.onStriveFailed(BroadOrderStriveResult("o-1"))
        assertEquals(2, serialEvents.size)
        assertTrue(serialEvents[0].contains("serial_event_type=1") && serialEvents[0].contains("oid=o-1"))
        assertTrue(serialEvents[1].contains("serial_event_type=3"))
    }

    @Test
    fun onlyTheFirstEventOfTheStartedOrderIsPairedWithTheStart() {
        // The start of o-2 at 10 000 ms is tracked. The type-3 events for o-3 and for an empty oid
        // add nothing. The first o-2 event, at 12 500 ms, is paired with the start: 2 500 ms apart
        // gives a diff_sec that begins with 2, the true flag gives is_speed_order=1 and a
        // timestamp_sec that begins with 12. The second o-2 event is not paired, so the count
        // stays at 2.
        SerialErrorMonitor.recordTrackEvent(SerialTrackEvent(1, "o-2", true, 10_000))
        SerialErrorMonitor.recordTrackEvent(SerialTrackEvent(3, "o-3", null, 11_000))
        SerialErrorMonitor.recordTrackEvent(SerialTrackEvent(3, "", null, 11_500))
        SerialErrorMonitor.recordTrackEvent(SerialTrackEvent(3, "o-2", null, 12_500))
        SerialErrorMonitor.recordTrackEvent(SerialTrackEvent(3, "o-2", null, 13_000))
        assertEquals(2, serialEvents.size)
        assertTrue(serialEvents[1].let { "diff_sec=2" in it && "is_speed_order=1" in it && "timestamp_sec=12" in it })
    }
}
