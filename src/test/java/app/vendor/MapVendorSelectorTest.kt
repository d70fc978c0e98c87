/*
 * Checks how MapVendorSelector picks a map vendor from the requested vendor, the host context's
 * package name and remote toggles, and how it reads the map-type, tile and navigation-feature
 * settings from those toggles. Fake hosts are ContextWrappers around the Robolectric application
 * that report a chosen package name. Every toggle a test may set is cleared after each test, so
 * the next one starts from the defaults. The last test finds the map-setting switch through the
 * service loader and shows that it follows MapSettings.
 */
package app.vendor

import android.content.Context
import android.content.ContextWrapper
import com.didi.common.map.MapVendor
import com.didi.map.setting.sdk.MapSettings
import com.didichuxing.apollo.sdk.Apollo
import feature.Switch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spi.MapSettingSwitch
import spi.ServiceLoader

@RunWith(RobolectricTestRunner::class)
class MapVendorSelectorTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * getApplicationContext returns the wrapper itself, so code that moves to the application
     * context still sees the overridden package name.
     */
    private fun host(pkg: String): Context = object : ContextWrapper(app) {
        override fun getApplicationContext() = this
        override fun getPackageName() = pkg
    }

    @After
    fun clearToggles() {
        // The selector reads these four toggles, and the first assertions of each test expect them
        // unset.
        listOf(MapVendorSelector.didimap_android_new_map_type_toggle, MapVendorSelector.sofaDriverDidiMap,
            MapVendorSelector.mapTypeToggle, MapVendorSelector.hwiNaviFeatureToggle).forEach(Apollo::clearToggle)
    }

    @Test
    fun vendorFollowsTheHostPackageAndItsToggles() {
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectMapVendor(MapVendor.GOOGLE, host("com.sdu.didi.psnger")))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectMapVendor(MapVendor.DMAP_ONLY, host("com.sdu.didi.psnger")))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectMapVendor(MapVendor.GOOGLE, host("com.sdu.didi.gsui")))
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectMapVendor(MapVendor.TENCENT, host("com.didichuxing.provider")))
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectMapVendor(MapVendor.DIDI, host("com.didiglobal.rider")))
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectMapVendor(MapVendor.DIDI, host("com.app99.driver")))
        // A null request with the plain application context comes out as DIDI, while a null
        // context leaves TENCENT as asked.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectMapVendor(null, app))
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectMapVendor(MapVendor.TENCENT, null))

        // With both toggles on, the same two hosts flip: the GOOGLE request on the second host now
        // gets TENCENT, and the TENCENT request on the third gets DIDI.
        Apollo.setToggle(MapVendorSelector.didimap_android_new_map_type_toggle, true, null)
        Apollo.setToggle(MapVendorSelector.sofaDriverDidiMap, true, null)
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectMapVendor(MapVendor.GOOGLE, host("com.sdu.didi.gsui")))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectMapVendor(MapVendor.TENCENT, host("com.didichuxing.provider")))
    }

    @Test
    fun mapTypeTileAndNaviFeatureComeFromToggles() {
        assertFalse(MapVendorSelector.isMapTypeToggleOn())
        assertEquals("", MapVendorSelector.getNaviFeature())
        // The tile check depends only on the host package here: one host package gives true, and
        // the bare application gives false.
        assertTrue(MapVendorSelector.isHawaiiGoogleTileEnabled(host("com.sdu.didi.psnger")))
        assertFalse(MapVendorSelector.isHawaiiGoogleTileEnabled(app))

        Apollo.setToggle(MapVendorSelector.mapTypeToggle, true, null)
        Apollo.setToggle(MapVendorSelector.hwiNaviFeatureToggle, true, mapOf(MapVendorSelector.naviFeatureKey to "lane"))
        assertTrue(MapVendorSelector.isMapTypeToggleOn())
        assertEquals("lane", MapVendorSelector.getNaviFeature())
    }

    @Test
    fun mapSettingSwitchIsFoundByTheLoaderAndFollowsTheMapSettings() {
        val switch = ServiceLoader.load(Switch::class.java).single { it is MapSettingSwitch }
        assertFalse(switch.isEnabled(app))
        MapSettings.of(app).setEnabled(true)
        assertTrue(switch.isEnabled(app))
    }
}
