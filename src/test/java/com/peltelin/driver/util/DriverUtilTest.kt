/*
 * Runs the driver utilities on Robolectric's paused main looper and moves its clock with idleFor,
 * so each delayed message fires at a known time. The Timer subclass records every callback as a
 * string, so a test compares the whole sequence of synced ticks, short ticks and the finish. A
 * local content provider registered under an authority serves one row, so the file-path lookup can
 * be checked for a found row, a missing row and a file uri.
 */
package com.peltelin.driver.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The driver utilities: the countdown's ticks on the main looper, main-thread posts, a content uri's file path. */
@RunWith(RobolectricTestRunner::class)
class DriverUtilTest {

    private fun runFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * slowFirstTick moves the system clock forward inside the first synced tick, as if that
     * callback took that long, so the timer's next scheduling sees the lost time.
     */
    private class Timer(millis: Long, private val slowFirstTick: Long = 0) : CountDownTimer(millis, 1000) {
        val ticks = mutableListOf<String>()
        override fun onTickSynced(millisUntilFinished: Long) {
            ticks += "$millisUntilFinished"
            if (ticks.size == 1) ShadowSystemClock.advanceBy(Duration.ofMillis(slowFirstTick))
        }
        override fun onTick(millisUntilFinished: Long) { ticks += "short $millisUntilFinished" }
        override fun onFinish() { ticks += "finish" }
    }

    @Test
    fun ticksStayOnTheIntervalGridAndMissedTicksAreDropped() {
        // With 5000 ms and a 1000 ms interval, the first tick at 5000 costs 2500 ms. The grid
        // points 4000 and 3000 have then passed and are dropped, and the next ticks land on 2000
        // and 1000, not on 2500 or 1500, before the finish.
        val timer = Timer(5000, slowFirstTick = 2500).start() as Timer
        runFor(5000)
        assertEquals(listOf("5000", "2000", "1000", "finish"), timer.ticks)
    }

    @Test
    fun remainderBelowTheIntervalTicksOnceThenFinishes() {
        // With 1500 ms, the first tick reports 1500 and the 500 ms left is below the interval.
        // onTick gets it once as a short tick, then the finish follows.
        val timer = Timer(1500).start() as Timer
        runFor(1500)
        assertEquals(listOf("1500", "short 500", "finish"), timer.ticks)

        // Cancelling after 1000 ms, just after the 2000 tick, stops every later callback, the
        // finish included.
        val cancelled = Timer(3000).start() as Timer
        runFor(1000)
        cancelled.cancel()
        runFor(3000)
        assertEquals(listOf("3000", "2000"), cancelled.ticks)
        // The ticks are read as soon as start returns, with no idling, so a zero duration must
        // finish inside start itself, without any tick.
        assertEquals(listOf("finish"), Timer(0).start().let { (it as Timer).ticks })
    }

    @Test
    fun replacedPostRunsOnceAfterTheNewDelay() {
        var runs = 0
        val task = Runnable { runs++ }
        // The second post of the same runnable replaces the first: nothing runs at 1000 or 2000
        // ms, and exactly one run happens at 3000 ms.
        MainHandler.postDelayed(task, 1000)
        MainHandler.replaceDelayed(task, 3000)
        runFor(2000)
        assertEquals(0, runs)
        runFor(1000)
        assertEquals(1, runs)
    }

    class Videos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Only the id segment 1 yields a row. Any other id gives an empty cursor with the same
         * columns, for which the lookup returns null.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA))
                .apply { if (uri.lastPathSegment == "1") addRow(arrayOf<Any>(1, "clip.mp4", "/sdcard/clip.mp4")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun contentUriGivesItsDataColumnAndFileUriItsPath() {
        Robolectric.setupContentProvider(Videos::class.java, "orders.videos")
        assertEquals("/sdcard/clip.mp4", FileUtils.getFilePath(Uri.parse("content://orders.videos/video/1")))
        assertNull(FileUtils.getFilePath(Uri.parse("content://orders.videos/video/2")))
        assertEquals("/tmp/a.mp4", FileUtils.getFilePath(Uri.parse("file:///tmp/a.mp4")))
    }
}
