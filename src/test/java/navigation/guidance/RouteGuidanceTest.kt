/*
 * Tests RouteTimers and RouteGuidance as plain JVM code. RouteTimers holds a main countdown and
 * per-step countdowns in its timers array, all built from RouteConfig: fixedSeconds if set,
 * otherwise minutes * 60, with interval as the countdown's right value. Each update reports
 * whether the timer accepted the value, and expired timers refuse further updates.
 */
package navigation.guidance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RouteGuidanceTest {
    /**
     * 5 minutes gives 300 seconds, and interval 30 becomes the main timer's right value.
     */
    private val config = RouteConfig().apply { minutes = 5; interval = 30 }

    @Test
    fun mainTimerCountsUntilExpiredAndResetMainRevivesIt() {
        // fixedSeconds 45 takes precedence over minutes.
        assertEquals(45, RouteTimers(RouteConfig().apply { fixedSeconds = 45; minutes = 5 }).mainTimer.left)
        val timers = RouteTimers(config)
        assertEquals(300, timers.mainTimer.left)

        assertTrue(timers.updateMain(120, 10))
        assertTrue(timers.isStarted)
        assertEquals(120, timers.mainTimer.getLeft())

        // Int.MIN_VALUE is clamped to 0, which expires the main timer, so later updates return
        // false.
        assertTrue(timers.updateMain(Int.MIN_VALUE, 10))
        assertEquals(0, timers.mainTimer.getLeft())
        assertFalse(timers.updateMain(60, 10))

        // resetMain restores the configured 300 and 30 and makes the main timer accept updates
        // again.
        timers.resetMain()
        assertEquals(300, timers.mainTimer.getLeft())
        assertEquals(30, timers.mainTimer.getRight())
        assertTrue(timers.updateMain(60, 10))
    }

    @Test
    fun advanceToExpiresPassedStepsAndResetsTheRest() {
        val timers = RouteTimers(config)
        timers.timers[1] = RouteTimers.Countdown(1, 10, 1)
        timers.timers[3] = RouteTimers.Countdown(3, 10, 1)
        timers.markStarted()

        // Advancing to step 2 expires step 1, which lies before it, resets step 3 to the
        // configured 300 rather than its own 10, and clears the started flag.
        timers.advanceTo(2)
        assertFalse(timers.isStarted)
        assertTrue(timers.getCountdown(1).isExpired)
        assertEquals(300, timers.getCountdown(3).getLeft())
        assertFalse(timers.updateTimer(1, 5, 5))
        // Updates to an expired step, or to an index with no countdown, return false.
        assertFalse(timers.updateTimer(9, 5, 5))
        assertTrue(timers.updateTimer(3, 50, 5))
        assertEquals(50, timers.getCountdown(3).getLeft())
        // A successful step update marks the timers as started again.
        assertTrue(timers.isStarted)
    }

    @Test
    fun equalityFollowsTheGuidanceTextsAndStartPointKeys() {
        fun guidance(id: Int, startKey: String) = RouteGuidance().apply {
            this.id = id
            guideText = "turn"
            setTollType(1)
            startPoints = arrayListOf(RoutePoint().apply { key = startKey })
        }
        // Ids are ignored: guide text, toll type and start point keys decide equality, and null
        // start points on one side skip that comparison.
        assertEquals(guidance(1, "a"), guidance(2, "a"))
        assertNotEquals(guidance(1, "a"), guidance(1, "b"))
        assertNotEquals(guidance(1, "a"), guidance(1, "a").apply { setTollType(2) })
        assertEquals(guidance(1, "a"), guidance(1, "b").apply { startPoints = null })
        // Toll type 3 gives an empty tollText.
        assertEquals("", guidance(1, "a").apply { setTollType(3) }.tollText)
    }
}
