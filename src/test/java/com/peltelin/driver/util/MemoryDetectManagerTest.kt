/*
 * Uses the memory timer that the application start has already scheduled and advances the main
 * looper's clock to make it fire. The first report is expected after 61 s and a second 60 s later;
 * after cancelTimer, 180 more seconds add none.
 */
package com.peltelin.driver.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The memory report that the app's start schedules (toggle on, every 60 s in apollo_toggles.json). */
@RunWith(RobolectricTestRunner::class)
class MemoryDetectManagerTest {

    private fun reports() = ShadowLog.getLogsForTag("Omega").map { it.msg }
        .filter { it.startsWith("tech_hh_app_memory_state_bt ") }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun reportsEachIntervalInMegabytesUntilCancelled() {
        idle(61)
        assertEquals(1, reports().size)
        // consume_mem is parsed as a double, and the pattern allows exponent notation. The value
        // must lie above zero and at most the heap limit in megabytes, maxMemory divided by 1 048
        // 576.
        val used = Regex("consume_mem=([0-9.E-]+)").find(reports()[0])!!.groupValues[1].toDouble()
        assertTrue(used > 0 && used <= Runtime.getRuntime().maxMemory() / 1048576.0)
        assertTrue(reports()[0].contains("avail_mem=") && reports()[0].contains("total_mem="))
        idle(60)
        assertEquals(2, reports().size)
        MemoryDetectManager.cancelTimer()
        idle(180)
        assertEquals(2, reports().size)
    }
}
