/*
 * Checks where each log facade writes once the app's start has wired it up, reading Robolectric's
 * ShadowLog by tag as pairs of priority and message. Several facades prefix or format the text
 * themselves, so the asserts pin exact strings: the thread-name prefix, the Fusion layout, printf
 * and {} placeholders, and a trailing space. The crash handler and DefaultTagLogger write to the
 * tag default, and the uncaught-exception handler logs at ASSERT.
 */
package logging

import android.util.Log
import app.logger.FusionLog
import app.logging2.LogHelper2
import app.maptrack.MapLogger
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.foundation.logger.DefaultTagLogger
import com.didi.sdk.logging.LoggerFactory
import download.log.DownloadLog
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import video.cache.TaggedLogger

/** The app's log facades as the start joins them: each line lands in Android's log. */
@RunWith(RobolectricTestRunner::class)
class LoggingTest {
    /**
     * ShadowLog keeps each line with its priority, so the order of lines within a tag can be
     * asserted.
     */
    private fun lines(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test
    fun startJoinsTheLogFacadesToAndroidsLog() {
        LogManager.getInstance().info("ready")
        // logInfo drops the throwable, so the logged line is the message alone.
        tts.Logger.logInfo("speaking", RuntimeException("not logged"))
        tts.Logger.logError("tts failed", RuntimeException("no engine"))
        LogManager.l().error("Net", "failed", null)
        FusionLog.logWithTag("Main", "ok")
        aoe.logging.LogManager.getLogger("aoe").logInfo("n=%d", 3)
        DownloadLog.log("pkg ready")
        LogHelper2.println("hi")
        MapLogger.info("Track", "%s=%s", "a", 1)

        val main = lines("HHDriver")
        assertEquals(listOf(Log.INFO to "ready", Log.INFO to "speaking"), main.take(2))
        // logError appends a newline and the exception's stack trace to the message.
        assertTrue(main[2].first == Log.ERROR && main[2].second.startsWith("tts failed\njava.lang.RuntimeException: no engine"))
        assertEquals(listOf(Log.ERROR to "failed"), lines("Net"))
        assertEquals(listOf(Log.INFO to "[ Fusion ] Main : ok"), lines("Fusion"))
        assertEquals(listOf(Log.INFO to "n=3"), lines("aoe"))
        assertEquals(listOf(Log.INFO to "pkg ready"), lines(DownloadLog.TAG))
        // LogHelper2 prefixes the calling thread's name in brackets.
        assertEquals(listOf(Log.INFO to "[${Thread.currentThread().name}] hi"), lines("hawaii"))
        // The trailing space in the expected line is part of MapLogger's output.
        assertEquals(listOf(Log.INFO to "Track a=1 "), lines("maplog"))
    }

    @Test
    fun logInitHelpersConfigSetsDebugModeAndLogsUncaughtExceptionsWithTheCrashMessage() {
        assertEquals(AppInfoHolder.getInstance().isDebuggable, LoggerFactory.getInstance().isDebugMode)
        // Calls the installed default handler directly with a constructed exception, so the test
        // thread does not crash.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // The handler's line under the tag default starts with a fixed crash prefix and contains
        // the exception.
        val crash = lines("default").single { it.second.startsWith("crash in com.peltelin.driver") }
        assertEquals(Log.ASSERT, crash.first)
        assertTrue(crash.second.contains("IllegalStateException: boom"))
    }

    @Test
    fun defaultTagLoggerWritesEachLevelThroughTheModulesLogger() {
        val logger = DefaultTagLogger()
        logger.info("plain")
        logger.e("Pay", "declined")
        logger.fine("detail")
        logger.audit("who", RuntimeException("x"))
        val default = lines("default")
        // fine maps to DEBUG, and audit writes the message followed by the stack trace.
        assertEquals(listOf(Log.INFO to "plain", Log.DEBUG to "detail"), default.take(2))
        assertTrue(default[2].second.startsWith("who\njava.lang.RuntimeException: x"))
        assertEquals(listOf(Log.ERROR to "declined"), lines("Pay"))
    }

    @Test
    fun aFormatThatDoesNotFitItsArgsIsLoggedAsGiven() {
        // %d cannot take a String, so formatting fails and the raw format string is logged
        // instead.
        aoe.logging.LogManager.getLogger("fmt").logInfo("%d items", "many")
        assertEquals(listOf(Log.INFO to "%d items"), lines("fmt"))
    }

    @Test
    fun taggedLoggerPutsTheDateThenThePathIntoItsPlaceholders() {
        val date = Date(0)
        TaggedLogger.create("proxy").logWithDate("saved at {} to {}", date, "/cache/a.mp4")
        // The first {} takes the Date's toString and the second takes the path; the line is logged
        // at WARN under a tag built from the given name.
        assertEquals(listOf(Log.WARN to "saved at $date to /cache/a.mp4"), lines("视频缓存-proxy"))
    }
}
