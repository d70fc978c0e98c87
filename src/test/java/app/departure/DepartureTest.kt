/*
 * Exercises the departure-pin helpers on a map under Robolectric. The tests cover camera moves and
 * their forced zoom, and the delayed marker reveal that runs a departure's pending action. They
 * also cover map levels read from remote toggles with their fallbacks, and the fence and
 * adsorb-rate settings. Toggles and the drag counter live in shared singletons, so the @After hook
 * resets them between tests.
 */
package app.departure

import app.model.DepartureInfo
import com.didi.common.map.Map
import com.didi.common.map.MapVendor
import com.didi.common.map.model.CameraUpdateFactory
import com.didi.common.map.model.LatLng
import com.didi.sdk.map.mappoiselect.DepartureContext
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView
import com.didichuxing.apollo.sdk.Apollo
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DepartureTest {
    private val map = Map(MapVendor.DIDI)
    private val poi = LatLng(39.9, 116.3)

    @After
    fun clearToggles() {
        // Clearing these four toggles and zeroing the drag count keeps one test's settings from
        // leaking into the next.
        listOf(MapLevelConfig.HOMEPAGE_BESTVIEW_MAPLEVEL_KEY, MapLevelConfig.CONFIRM_START_BESTVIEW_KEY,
            MapLevelConfig.BUG_FIX_RESET_CONTROL_KEY, "drag_map_5-1-0").forEach(Apollo::clearToggle)
        DepartureContext.getInstance().mapDragTimes = 0
    }

    @Test
    fun cameraMovesToThePoiAndForcesZoom18OnlyForRoamDestUp() {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.0, 120.0), 15f))
        DepartureCameraHelper.animateCamera(map, poi)
        // animateCamera recentres on the POI but keeps the starting zoom of 15.
        assertEquals(poi, map.cameraPosition.target)
        assertEquals(15f, map.cameraPosition.zoom)
        // With the last flag true the zoom is forced to 18; a null target then leaves the camera
        // where it was.
        DepartureCameraHelper.moveCamera(map, LatLng(39.91, 116.3), false, true)
        assertEquals(18f, map.cameraPosition.zoom)
        DepartureCameraHelper.moveCamera(map, null, false, false)
        assertEquals(39.91, map.cameraPosition.target.latitude, 0.0)
    }

    @Test
    fun markerShownAfterTheDelayRunsThePendingActionOnlyWhenTheMapStandsOnThePoi() {
        var runs = 0
        // Makes a fresh DepartureInfo on each call, with a pending action that counts how often it
        // runs.
        fun departure() = DepartureInfo(RpcPoi(RpcPoiBaseInfo().apply { lat = 39.9; lng = 116.3 })) { runs++ }
        val marker = HpDepartureMarker(DepartureMarkerView(RuntimeEnvironment.getApplication()))
        // A camera 0.000005 degrees off the POI still counts as standing on it, whereas 0.01
        // degrees off, in the second part, does not.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(39.900005, 116.3)))
        val info = departure()
        DepartureCameraHelper.showMarkerAfterDelay(map, marker, info, 500)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        // At 400 ms of the 500 ms delay nothing has run yet. Once the delay passes, the action
        // runs once and is no longer pending.
        assertEquals(0, runs)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, runs)
        assertFalse(info.hasPendingAction())

        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(39.91, 116.3)))
        DepartureCameraHelper.showMarkerAfterDelay(map, marker, departure(), 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The count stays at 1, because with the map away from the POI the second departure's
        // action does not run.
        assertEquals(1, runs)
    }

    @Test
    fun mapLevelsComeFromTheTogglesWithTheirDefaults() {
        // Without toggles, the homepage level is 17, the homepage source level is 14 and the
        // confirm-start level is 18.
        assertEquals(17f, MapLevelConfig.getHomepageLevel(true, false))
        assertEquals(14f, MapLevelConfig.getLevelForSource("homepage", false))
        assertEquals(18f, MapLevelConfig.getConfirmStartLevel())
        Apollo.setToggle(MapLevelConfig.HOMEPAGE_BESTVIEW_MAPLEVEL_KEY, true,
            mapOf("normal_maplevel" to 16.5, "normal_maplevel_widget" to 15, "min_maplevel_widget" to 12))
        // With the toggle on, the second argument picks normal_maplevel_widget (15) when false and
        // normal_maplevel (16.5) when true.
        assertEquals(15f, MapLevelConfig.getHomepageLevel(true, false))
        assertEquals(16.5f, MapLevelConfig.getHomepageLevel(true, true))
        // The min_maplevel_widget param applies only to the homepage source with the flag true;
        // the other cases keep 14.
        assertEquals(12f, MapLevelConfig.getLevelForSource("homepage", true))
        assertEquals(14f, MapLevelConfig.getLevelForSource("homepage", false))
        assertEquals(14f, MapLevelConfig.getLevelForSource(null, true))
        assertEquals(73, ZoomLevels.getZoomForIndex(9))
        assertEquals(0, ZoomLevels.getZoomForIndex(11))
    }

    @Test
    fun fenceRemovalNeedsAParamOfExactlyOneAndAdsorbRateFollowsDragTimes() {
        assertFalse(MapLevelConfig.shouldRemoveFenceBeforeRequest())
        Apollo.setToggle(MapLevelConfig.BUG_FIX_RESET_CONTROL_KEY, true, mapOf("remove_fence_before_request" to 2))
        // Only the value 1 turns fence removal on; 2 counts as off.
        assertFalse(MapLevelConfig.shouldRemoveFenceBeforeRequest())
        Apollo.setToggle(MapLevelConfig.BUG_FIX_RESET_CONTROL_KEY, true, mapOf("remove_fence_before_request" to 1))
        assertTrue(MapLevelConfig.shouldRemoveFenceBeforeRequest())

        Apollo.setToggle("drag_map_5-1-0", true, mapOf("max_range" to "0.1", "middle_range" to "0.07", "min_range" to "0.02"))
        // The string params parse to floats. Zero drags give max_range, one drag gives
        // middle_range and three give min_range, while a negative count falls back to 0.05.
        assertEquals(0.1f, PoiHelper.getCurrentAdsorbRate())
        DepartureContext.getInstance().mapDragTimes = 1
        assertEquals(0.07f, PoiHelper.getCurrentAdsorbRate())
        assertEquals(0.02f, MapLevelConfig.getAdsorbRate(3))
        assertEquals(0.05f, MapLevelConfig.getAdsorbRate(-1))
    }
}
