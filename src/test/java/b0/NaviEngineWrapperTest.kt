/*
 * Drives NaviEngineWrapper over a Map. It guides from a start point to a destination, reports
 * arrival, and swaps its delegate for an engine of the new vendor when the map's vendor changes.
 * With no delegate, the calls tried return null, false or zero.
 */
package b0

import com.didi.common.map.Map
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.hawiinav.outer.navigation.SctxNaviEngine
import g0.NaviPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NaviEngineWrapperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun guidesToTheDestinationAndIsRebuiltWhenTheMapVendorChanges() {
        val map = Map(MapVendor.DIDI)
        val wrapper = NaviEngineWrapper(context, map)
        val first = wrapper.delegate
        wrapper.setStartDestinationPosition(NaviPoint(LatLng(39.90, 116.30), 10f), LatLng(39.91, 116.30))
        assertTrue(wrapper.checkNaviRequiredOptions())
        wrapper.start("now", 3, 5000)
        assertTrue(wrapper.isSctxStarted)
        assertFalse(wrapper.isArriveDest)
        // The 0.01 degree of latitude between start and destination, divided by the 10 given with
        // the start point, is 111.2, kept as whole seconds.
        assertEquals(111, wrapper.remainTime) // about 1112 m at 10 m/s

        // This fix is about 22 m short of the destination, which the wrapper already counts as
        // arrived.
        wrapper.onLocationChanged(NaviPoint(LatLng(39.9098, 116.30), 10f), 0, "110000")
        assertTrue(wrapper.isArriveDest)

        map.setMapVendor(MapVendor.GOOGLE)
        assertNotSame(first, wrapper.delegate)
        assertEquals(MapVendor.GOOGLE, (wrapper.delegate as SctxNaviEngine).vendor)
        // The replacement engine starts unstarted, so navigation has to be started again after a
        // vendor change.
        assertFalse(wrapper.isSctxStarted)
    }

    @Test
    fun withoutAnEngineEveryCallIsANoOp() {
        val wrapper = NaviEngineWrapper(context, null)
        wrapper.delegate = null
        wrapper.start("now", 3, 5000)
        assertNull(wrapper.carPosition)
        assertNull(wrapper.startSctxNavi(NaviOptions()))
        assertFalse(wrapper.checkNaviRequiredOptions())
        assertEquals(0, wrapper.remainTime)
    }
}
