/*
 * Checks that the app's trackers record events with the expected ids and attributes. Each call
 * writes one entry under the Omega tag in ShadowLog, as "id {attrs}". The events and event helpers
 * read these back, and assertions look for attribute substrings. Driver events pull in the shared
 * car level and served order, and the test clears that order at the end. The map timing recorder
 * keeps state until reset. OperationTimer logs under its own tag.
 */
package app.tracking

import app.download.track.TrackReporter
import app.logging3.LogBridge
import app.maptrack.MapPerfRecorder
import app.statistics.MsgItemStatistics
import app.upgrade.report.UpgradeAbnormalReporter
import com.didi.crossplatform.track.model.EngineItem
import com.didi.sdk.business.api.CarInfoManager
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.app.HHDriverApplication
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import orderselector2.OrderSelectorTracker
import pay.tracker.EventBuilder
import pay.tracker.TrackerFactory
import renrolia.WalkNavTracker
import transfer.EventReporter

/** The app's trackers, recording through the Omega stand-in that the start inits. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /** Each recorded event as "id {attrs}". */
    private fun events() = ShadowLog.getLogsForTag(Omega.TAG).map { it.msg }

    /**
     * single fails unless the id was recorded exactly once. The trailing space keeps ids that
     * share a prefix apart.
     */
    private fun event(id: String) = events().single { it.startsWith("$id ") }

    @Test
    fun trackersRecordTheirEventsThroughOmega() {
        OmegaTracker.trackKeyValue("metric", "k", "v")
        MsgItemStatistics.reportMsgItemSwitch("home", null)
        LogBridge.logApollo(ApolloLog(mapOf("toggle" to "on")))
        LogBridge.logApolloError(ApolloErrorLog("toggle", null))
        UpgradeAbnormalReporter.reportUpdateSwitch()
        TrackerFactory.getTracker().track("pay_pg", mapOf("amount" to 3))
        EventReporter.report(EventReporter.EVENT_INIT)
        OrderSelectorTracker.reportPageSwitch(null, 1)
        val track = TrackReporter.createTrack("offline", null, "res")
        TrackReporter.reportResult(track, EngineItem.CommonIndicator("pkg_load"), false, "timeout", 7)

        assertEquals("metric {k=v}", event("metric"))
        // A null second argument leaves statistics_content out, and the source_type attribute is
        // 2.
        assertTrue(event("hh_msg_item_sw").contains("page=home") && !event("hh_msg_item_sw").contains("statistics_content"))
        assertTrue(event("hh_msg_item_sw").contains("source_type=2"))
        assertTrue(event("apollo_log").contains("toggle=on"))
        // Logging an Apollo error produces no apollo_error event.
        assertTrue(events().none { it.startsWith("apollo_error ") })
        assertTrue(event("tech_upgrade_abnormal_data").contains("api_type=switch"))
        assertEquals("pay_pg {amount=3}", event("pay_pg"))
        // EVENT_INIT is recorded as id 101010, with the same value as its eventid attribute.
        assertEquals("101010 {eventid=101010}", event("101010"))
        // A null first argument is written as the text null.
        assertTrue(event("hh_choose_order_pg_sw").contains("session_id=null"))
        val load = event("pkg_load")
        // A false result is recorded as success=0, along with the error code 7, the module and the
        // resource given.
        listOf("sdk_name=Offline", "module=offline", "resource=res", "success=0", "error_code=7", "o_xenv=online")
            .forEach { assertTrue(load, load.contains(it)) }
    }

    @Test
    fun driverEventsCarTheCarLevelTheServedOrderAndTheBuildUnlessGiven() {
        EventTracker.trackEvent("hh_idle")
        // The car level and the served order are set only after hh_idle, so that event shows null
        // for the order status and order id.
        CarInfoManager.getInstance().carLevel = "comfort"
        OrderCache.getInstance().order = NOrderInfo().apply { mOrderId = "o9"; mStatus = 4 }
        EventTracker.trackEvent("hh_serving")
        // Values given by the caller win: car_level stays van. With orderid supplied, order_id is
        // not added, even though an order is cached.
        EventTracker.trackEvent("hh_given", hashMapOf<String, Any>("orderid" to "x1", "car_level" to "van"))
        // Clears the shared OrderCache so later tests start with no order.
        OrderCache.getInstance().order = null

        val build = "app_vcode=${HHDriverApplication.getInstance().versionCode}"
        assertTrue(event("hh_idle").let { it.contains("order_status=null") && it.contains("order_id=null") && it.contains(build) })
        val serving = event("hh_serving")
        listOf("car_level=comfort", "order_status=4", "order_id=o9", build).forEach { assertTrue(serving, serving.contains(it)) }
        val given = event("hh_given")
        assertTrue(given, given.contains("car_level=van") && given.contains("orderid=x1") && !given.contains("order_id"))
    }

    @Test
    fun walkNavigationEventAndPageFollowTheEntrance() {
        // A result with wait_pick gives page_id=pickwait. A blank or null order id leaves out both
        // orderId and page_id.
        WalkNavTracker.track("o1", WalkNavTracker.STATUS_RESULT_CURVE, "wait_pick")
        WalkNavTracker.track(" ", WalkNavTracker.STATUS_NO_RESULT, "order_end")
        WalkNavTracker.track(null, WalkNavTracker.STATUS_REQUEST_FAILED, "other")

        val sw = events().filter { it.startsWith("map_walk_navigation_sw ") }
        // Three calls but only two sw events, plus one finish event with status=6.
        assertEquals(2, sw.size)
        assertTrue(sw[0].contains("orderId=o1") && sw[0].contains("page_id=pickwait"))
        assertTrue(!sw[1].contains("orderId") && !sw[1].contains("page_id"))
        assertEquals("map_finish_walk_navigation_sw {status=6}", event("map_finish_walk_navigation_sw"))
    }

    @Test
    fun payEventsDropNullParamsAndNeedANameAndParams() {
        // Null params, including the null pmn, are dropped, and the true flag becomes 1. The empty
        // name and the null params map record nothing, which leaves one event.
        EventBuilder("pay_ck").withPmn(null).withSession("s1").withFlag("first", true).withParam("k", null).track()
        EventBuilder("").withParam("k", 1).track()
        TrackerFactory.getTracker().track("pay_null", null)

        val ck = event("pay_ck")
        assertTrue(ck.contains("se=s1") && ck.contains("first=1") && !ck.contains("pmn") && !ck.contains("k="))
        assertEquals(1, events().size)
    }

    @Test
    fun mapTimingKeepsFirstValuesAndIsSentOnceUntilReset() {
        val recorder = MapPerfRecorder.getInstance()
        // reset clears the kept values. The first product id, 7, wins over 9, and the first
        // annotation update, at 100, sends the event.
        recorder.reset()
        recorder.recordProductId(7)
        recorder.recordProductId(9)
        recorder.recordNamedTime("custom")
        recorder.recordAnnotationUpdate(116.3, 39.9, 100L)
        recorder.recordAnnotationUpdate(1.0, 2.0, 200L)

        val sent = event("map_element_show_time")
        // Times never recorded appear as -1, and the named time appears under its own name.
        listOf("productid=7", "annotation_update_time=100", "map_create_time=-1", "pin_request_time=-1", "custom=")
            .forEach { assertTrue(sent, sent.contains(it)) }
        recorder.reset()
        recorder.recordAnnotationUpdate(1.0, 2.0, 300L)
        // The second update sends nothing. Only the update after reset sends again, which makes
        // two events in all.
        assertEquals(2, events().count { it.startsWith("map_element_show_time ") })
    }

    @Test
    fun operationTimerAveragesWholeMilliseconds() {
        val timer = OperationTimer("load")
        // Each stop returns the elapsed whole milliseconds, and avgTime is their integer mean.
        val times = (1..2).map { timer.start(); Thread.sleep(3); timer.stop() }
        assertEquals(times.sum() / 2, timer.avgTime)
        assertTrue(ShadowLog.getLogsForTag("TimeStat").last().msg.startsWith("load: total operation: 2, process time: "))
    }
}
