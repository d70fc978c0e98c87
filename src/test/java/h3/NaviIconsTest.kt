/*
 * Checks how NaviIcons caches its icons. Each icon is loaded once per day, night or land set, and
 * the same bitmap object is returned until release clears the cache. BubbleConfig.newStyle is a
 * global flag that chooses the traffic-light style, so @After resets it for the tests that follow.
 */
package h3

import android.graphics.Color
import com.didi.map.base.bubble.BubbleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NaviIconsTest {
    private val icons = NaviIcons(RuntimeEnvironment.getApplication())

    @After
    fun resetStyle() {
        BubbleConfig.newStyle = false
    }

    @Test
    fun loadsTheShippedIconsOncePerDayOrNightSet() {
        val day = icons.getLocator()
        assertNotNull(day)
        // A second call returns the cached object.
        assertSame(day, icons.getLocator())
        assertNotNull(icons.getCompassDescriptor().compass)

        icons.setNight(true)
        val night = icons.getLocator()
        assertNotSame(day, night)
        icons.setNight(false)
        // Switching back to day reuses the day locator instead of loading it again.
        assertSame(day, icons.getLocator())

        icons.setLand(true)
        val land = icons.getLocator()
        assertNotSame(day, land)
        assertSame(land, icons.landLocator)
        // Only requested icons are loaded, and the grey locator was never asked for.
        assertNull(icons.locatorGrey)

        icons.release()
        assertNull(icons.nightLocator)
        // release drops the cached icons, so the next call loads a fresh locator.
        assertNotSame(land, icons.getLocator())
    }

    @Test
    fun trafficLightStyleIsReadOnFirstLoadOnly() {
        BubbleConfig.newStyle = true
        // The first load reads newStyle and gives a green pixel at (16, 16); clearing the flag
        // afterwards does not change the cached icon.
        assertEquals(Color.rgb(76, 175, 80), icons.getTrafficLight().bitmap.getPixel(16, 16))
        BubbleConfig.newStyle = false
        assertEquals(Color.rgb(76, 175, 80), icons.getTrafficLight().bitmap.getPixel(16, 16))
        icons.setNight(true)
        // The night set is loaded separately and has its own colour.
        assertEquals(Color.rgb(122, 33, 27), icons.getTrafficLight().bitmap.getPixel(16, 16))
    }
}
