/*
 * Checks LogReporter as the start initialises it, reading each report back from an upload server
 * on this machine. Every test starts its own server and stops it afterwards. Reports arrive as
 * JSON whose eventDetail is itself a JSON string, so it is parsed a second time. An instance
 * created directly, without init, refuses to report.
 */
package app.logging4

import com.didichuxing.dfbasesdk.logupload2.LogUploadServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LogReporter as the start inits it, sending to the upload service on this machine. */
@RunWith(RobolectricTestRunner::class)
class LogReporterTest {
    /**
     * A new server for each test instance, which stop() shuts down.
     */
    private val server = LogUploadServer.start()

    @After
    fun stop() = server.stop()

    /**
     * !! fails the test if no report arrives within next()'s wait.
     */
    private fun nextReport() = JsonParser.parseString(server.next(10)!!).asJsonObject

    @Test
    fun reportedExceptionGoesOutWithItsMessageAndStackAndTheDevice() {
        // An exception is reported under event id -110, as asserted below.
        LogReporter.getInstance().reportException(IllegalStateException("disk full"))

        val report = nextReport()
        assertEquals("-110", report["eventId"].asString)
        assertEquals("driver", report["greatId"].asString)
        assertTrue(report["clientOS"].asString.startsWith("Android "))
        // eventDetail is a string holding JSON, so it is parsed again.
        val detail = JsonParser.parseString(report["eventDetail"].asString).asJsonObject
        assertEquals("disk full", detail["desc"].asString)
        // st is the stack trace, which starts with the exception's toString().
        assertTrue(detail["st"].asString.startsWith("java.lang.IllegalStateException: disk full"))
    }

    @Test
    fun codesAndPlainEventsCarryTheirValuesOrAnEmptyDetail() {
        LogReporter.getInstance().reportCode(LogCodes.CODE_5, 42)
        LogReporter.getInstance().reportEvent(LogCodes.CODE_6)

        // Reports are read in the order they were sent: first the code, then the plain event.
        val code = nextReport()
        assertEquals("5", code["eventId"].asString)
        // A code's value goes out as {"code":42}; an event with no value sends "{}".
        assertEquals("{\"code\":42}", code["eventDetail"].asString)
        assertEquals("{}", nextReport()["eventDetail"].asString)
    }

    @Test(expected = IllegalStateException::class)
    fun reporterWithoutInitRefusesEvents() {
        // A fresh instance, not getInstance(), has never been initialised, so reportEvent throws.
        LogReporter().reportEvent(LogCodes.CODE_2)
    }
}
