/*
 * Checks FileLogger as the app start leaves it. Writes are posted to a worker handler and reach
 * disk only when drain() idles that handler's looper. In the driver process writeLog appends lines
 * to a task-named file for the day under ".WL"; in the passenger process writeLog goes to the log
 * tag and only passenger lines are filed under ".DDMPL". External storage is marked mounted before
 * each test, because the files live there.
 */
package app.log

import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog

/** FileLogger as the start leaves it: its worker writes the day's files, split by process. */
@RunWith(RobolectricTestRunner::class)
class FileLoggerTest {
    /**
     * Read again on every access, so it follows whatever directory the environment reports.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()
    /**
     * Same yyyyMMdd pattern that formatDate produces, in the default time zone.
     */
    private val today: String get() = SimpleDateFormat("yyyyMMdd").format(Date())

    @Before
    fun mount() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /**
     * Runs every write queued so far; handlerRef must already hold the worker's handler.
     */
    private fun drain() = shadowOf(FileLogger.handlerRef.get().looper).idle()

    @Test
    fun driverProcessAppendsTimedLinesToTheTasksFileOfTheDay() {
        // The task name is the file's prefix: "nav" gives nav_sctx_hwi_<day>.txt.
        FileLogger.setTaskName("nav")
        FileLogger.writeLog("first")
        // An empty message adds no line, which is why two lines are expected.
        FileLogger.writeLog("")
        FileLogger.writeLog("second")
        // In the driver process passenger lines are not filed at all.
        FileLogger.writePassengerLog("not for the driver")
        drain()

        val lines = File(root, ".WL/nav_sctx_hwi_$today.txt").readLines()
        assertEquals(2, lines.size)
        // Each line is a clock time, a dash, a run of digits, a space and the message, for example
        // "08:15:02-1234 first".
        assertTrue(lines[0], lines[0].matches(Regex("\\d\\d:\\d\\d:\\d\\d-\\d+ first")))
        assertTrue(lines[1].endsWith(" second"))
        assertFalse(File(root, ".DDMPL/_sctx_hwi_passenger_$today.txt").exists())
        // The driver process writes nothing to the log tag.
        assertTrue(ShadowLog.getLogsForTag(FileLogger.LOG_TAG).isEmpty())
    }

    @Test
    fun passengerProcessLogsWriteLogAndFilesOnlyPassengerLines() {
        // Switches this logger to passenger behaviour for the rest of the test.
        FileLogger.processName = FileLogger.PASSENGER_PROCESS_NAME
        FileLogger.setTaskName("trip")
        FileLogger.writeLog("to the log")
        FileLogger.writePassengerLog("to the file")
        drain()

        // In this process writeLog goes to the log tag with a "[HWI_P]: " prefix instead of a
        // file.
        assertEquals(listOf("[HWI_P]: to the log"), ShadowLog.getLogsForTag(FileLogger.LOG_TAG).map { it.msg })
        assertTrue(File(root, ".DDMPL/_sctx_hwi_passenger_$today.txt").readLines().last().endsWith(" to the file"))
        assertFalse(File(root, ".WL/trip_sctx_hwi_$today.txt").exists())
    }

    @Test
    fun filesRollOverAtLocalMidnightAndNeedATaskName() {
        // Calendar.getInstance() keeps the current milliseconds, so adding 1000 ms to 23:59:59
        // always crosses local midnight.
        val lastSecond = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 28, 23, 59, 59) }.timeInMillis
        assertEquals("20240228", FileLogger.formatDate(lastSecond))
        assertEquals("20240229", FileLogger.formatDate(lastSecond + 1000))
        assertEquals("23:59:59", FileLogger.formatClock(lastSecond))

        // With a null task name, writeLog is dropped: no file is created, neither with a "null"
        // prefix nor with an empty one.
        FileLogger.setTaskName(null)
        FileLogger.writeLog("dropped")
        drain()
        assertFalse(File(root, ".WL/null_sctx_hwi_$today.txt").exists())
        assertFalse(File(root, ".WL/_sctx_hwi_$today.txt").exists())
    }
}
