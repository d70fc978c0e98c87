/*
 * Checks that the dynamic-price marker renderer updates its markers in place between rounds of
 * labels. The 1.2x label keeps its marker and moves it, and labels no longer present lose theirs.
 * A null list removes every marker, both from the map and from the renderer.
 */
package app.heatmap

import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.model.LatLng
import com.didi.sdk.foundation.map.xmaprouter.XMaprouterView
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeatMapRendererTest {
    private val map = DidiMap()
    private val view = XMaprouterView(RuntimeEnvironment.getApplication(), map)
    private val renderer = HeatMapRenderer()

    private fun label(title: String, level: Int, lat: Double) = HeatInfoResult.DynamicPriceLabel().apply {
        this.title = title
        bgColorLevel = level
        location = LatLng(lat, 116.3)
    }

    private fun titlesOnMap() = map.markers.map { it.title }

    @Test
    fun reusesMatchingMarkersMovesThemAndRemovesTheRest() {
        renderer.addDynamicPriceMarkers(view, arrayListOf(label("1.2x", 1, 39.90), label("1.5x", 2, 39.91), label("1.8x", 2, 39.92)))
        assertEquals(listOf("1.2x", "1.5x", "1.8x"), titlesOnMap())
        val kept = renderer.markers[0].marker

        renderer.addDynamicPriceMarkers(view, arrayListOf(label("1.2x", 1, 39.95), label("1.5x", 3, 39.91)))
        // The same marker object is moved to the new latitude; the 1.8x marker is gone and the
        // 1.5x entry takes the new colour level.
        assertSame(kept, renderer.markers[0].marker)
        assertEquals(39.95, kept.position.latitude, 0.0)
        assertEquals(listOf("1.2x", "1.5x"), titlesOnMap())
        assertEquals(3, renderer.markers[1].label.bgColorLevel)
        // No markers stay queued as previous once the round ends.
        assertEquals(0, renderer.previousMarkers.size)

        renderer.clearAll(null)
        // clearAll with null leaves both markers on the map.
        assertEquals(2, titlesOnMap().size)
        renderer.addDynamicPriceMarkers(view, null)
        assertEquals(emptyList<String>(), titlesOnMap())
        assertEquals(0, renderer.markers.size)
    }
}
