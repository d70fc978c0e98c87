/*
 * Checks that QuanoTorEvent.Builder copies each value given to its chained setters into the event
 * it builds, and that one builder can be reused. Later setter calls change what later builds get,
 * and an event already built keeps its values. Positions are handed over as the same LatLng
 * objects.
 */
package app.quanotor

import com.didi.map.outer.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The intersection event that the builder makes: every value it was given, one event a build. */
class QuanoTorEventTest {
    @Test
    fun builderHandsEveryValueToEachEventItBuilds() {
        val start = LatLng(39.9, 116.3)
        val end = LatLng(39.8, 116.4)
        // Each setter returns the builder, so one chain sets all sixteen values. Bottom content is
        // set to null to show that null is kept.
        val builder = QuanoTorEvent.Builder().setState(QuanoTorEvent.STATE_ACTIVE)
            .setFlashState(QuanoTorEvent.FLASH_PENDING).setTopContent("top").setBottomContent(null)
            .setStartPos(start).setStartCoorIdx(1).setEndPos(end).setEndCoorIdx(9).setIconPos(end)
            .setIconCoorIdx(5).setEventId(7).setRouteId(11L).setLinkId(13L).setForceUpdate(true)
            .setScaleRatio(1.5f).setZoomRatio(0.5f)
        val first = builder.build()
        // The same builder is changed and built a second time.
        val second = builder.setState(QuanoTorEvent.STATE_DONE).setTopContent("next").build()

        // first is checked after second was built, which shows that build gives each event its own
        // copy of the state and top content.
        assertEquals(listOf(QuanoTorEvent.STATE_ACTIVE, QuanoTorEvent.FLASH_PENDING, 1, 9, 5, 7),
            listOf(first.state, first.flashState, first.startCoorIdx, first.endCoorIdx, first.iconCoorIdx, first.eventId))
        assertEquals(listOf(11L, 13L), listOf(first.routeId, first.linkId))
        assertEquals(listOf(1.5f, 0.5f), listOf(first.scaleRatio, first.zoomRatio))
        assertEquals(listOf("top", null, true), listOf(first.topContent, first.bottomContent, first.isForceUpdate))
        assertSame(start, first.startPos)
        assertSame(end, first.endPos)
        assertSame(end, first.iconPos)
        assertEquals(listOf(QuanoTorEvent.STATE_DONE, "next"), listOf(second.state, second.topContent))
    }
}
