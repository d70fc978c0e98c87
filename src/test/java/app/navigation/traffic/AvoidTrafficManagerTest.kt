package app.navigation.traffic

import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2
import com.didi.map.base.TrafficEventRoutePoint
import com.didi.map.common.ApolloHawaii
import com.didi.map.outer.map.DidiMapExt
import com.didi.map.outer.model.LatLng
import navigation.RouteData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AvoidTrafficManagerTest {
    private val map = DidiMapExt()
    private val navigation = NavigationWrapper_V2(map)
    /**
     * The map, wrapper and manager are rebuilt for every test, so no sent list carries over.
     */
    private val manager = AvoidTrafficManager(navigation)

    @Before
    fun driveOnRoute() {
        // Nothing is sent unless this global switch is on; the third test turns it off to show
        // that.
        ApolloHawaii.isAvoidLightOpen = true
        navigation.setRoute(RouteData().apply {
            routeId = "7"
            shapePoints = arrayListOf(LatLng(39.90, 116.30), LatLng(39.91, 116.30), LatLng(39.92, 116.30))
        })
        navigation.onLocationChanged(LatLng(39.905, 116.30)) // halfway along the first segment
        map.setTrafficEventRoutePointInfo(listOf(
            TrafficEventRoutePoint(7, 0, 100.0, 100, 0, 11), // behind the car
            TrafficEventRoutePoint(7, 1, 50.0, 1162, 2, 12),
            TrafficEventRoutePoint(7, 1, 50.0, 1162, 1, 13),
            TrafficEventRoutePoint(7, 1, 300.0, 1412, 0, 14),
            TrafficEventRoutePoint(8, 1, 0.0, 900, 0, 15))) // another route
    }

    @After
    fun switchOff() {
        ApolloHawaii.isAvoidLightOpen = false
    }

    /**
     * The hint ids from the last list sent, or null when nothing or null was sent.
     */
    private fun sentHintIds() = navigation.trafficEvents?.map { (it as TrafficEventRoutePoint).hintId }

    @Test
    fun sendsTheEventsAheadAndDropsTheNearestWhoseHintIconShows() {
        // Hint 11, which is behind the car, and hint 15, which is on route 8, are left out.
        manager.appendTrafficIcons()
        assertEquals(listOf(12L, 13L, 14L), sentHintIds())

        // Once 13's icon shows, 13 is left out; showing 12 afterwards leaves the result unchanged.
        map.showHintIcon(13)
        manager.appendTrafficIcons()
        assertEquals(listOf(12L, 14L), sentHintIds())

        map.showHintIcon(12)
        manager.appendTrafficIcons()
        assertEquals(listOf(12L, 14L), sentHintIds())
    }

    @Test
    fun notifyUsesTheGivenPositionAndSendsNullWithoutEvents() {
        // The given position is segment 1 at offset 100, so 12 and 13 at offset 50 fall behind it
        // and only 14 is sent.
        manager.notifyTrafficEvents(7, 1, 100.0)
        assertEquals(listOf(14L), sentHintIds())
        map.setTrafficEventRoutePointInfo(emptyList())
        // With no events, null is sent rather than an empty list.
        manager.notifyTrafficEvents(7, 1, 100.0)
        assertNull(navigation.trafficEvents)
    }

    @Test
    fun nothingIsSentWhileAvoidanceIsOff() {
        // Overrides the switch that @Before turned on.
        ApolloHawaii.isAvoidLightOpen = false
        manager.appendTrafficIcons()
        manager.notifyTrafficEvents(7, 0, 0.0)
        assertNull(navigation.trafficEvents)
    }

    @Test
    fun wayOutTrackerReportsTheRouteAnswerWithItsDelay() {
        val tracker = WayOutTracker()
        tracker.setRouteIndex(2)
        // false is reported as result=0; the line checked below is the last one on the event log
        // tag.
        tracker.recordResult("7", false, "timeout")
        // diffTime is the time from trigger to receipt, and it is logged as diff_time.
        assertEquals(tracker.receiveTime - tracker.triggerTime, tracker.diffTime)
        val line = ShadowLog.getLogsForTag("Omega").last().msg
        assertTrue(line, line.startsWith(WayOutTracker.eventName))
        listOf("idx=2", "routid=7", "result=0", "code=timeout", "diff_time=${tracker.diffTime}").forEach {
            assertTrue(line, line.contains(it))
        }
    }
}
