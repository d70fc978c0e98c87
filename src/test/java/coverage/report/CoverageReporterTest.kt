/*
 * Drives CoverageReporter against a local LogUploadServer. trackClassInfo fills a list with the
 * names of loaded classes, and handleAndReport uploads only the names not yet recorded in the
 * given MMKV store. reportedClasses reads each upload back: it parses the JSON body,
 * Base64-decodes the ability_coverage_class_info field, gunzips it and splits the text on
 * newlines. The store keeps its state between calls, so a later report carries only new names, and
 * a list of more than 2000 names goes out in several uploads.
 */
package coverage.report

import android.util.Base64
import com.didichuxing.dfbasesdk.logupload2.LogUploadServer
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.util.zip.GZIPInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Class coverage: the loaded classes are read, reported once, and skipped in later reports. */
@RunWith(RobolectricTestRunner::class)
class CoverageReporterTest {
    private val server = LogUploadServer.start()

    @After
    fun stop() = server.stop()

    private fun reportedClasses(): List<String> {
        // Waits for the next upload with an argument of 10; the !! fails the test if nothing
        // arrives.
        val report = JsonParser.parseString(server.next(10)!!).asJsonObject
        val bytes = Base64.decode(report["ability_coverage_class_info"].asString, Base64.NO_WRAP)
        return GZIPInputStream(bytes.inputStream()).readBytes().decodeToString().split("\n")
    }

    @Test
    fun loadedClassesAreReportedOnceAcrossRuns() {
        val loaded = ArrayList<String>()
        CoverageReporter.trackClassInfo(loaded)
        assertTrue(loaded.contains("coverage.report.CoverageReporter"))

        val mmkv = MMKV.mmkvWithID("coverage", MMKV.MULTI_PROCESS_MODE)
        CoverageReporter.handleAndReport(listOf("a.One", "b.Two"), mmkv)
        assertEquals(listOf("a.One", "b.Two"), reportedClasses())

        // a.One and b.Two are already in the store, so only c.Three is sent.
        CoverageReporter.handleAndReport(listOf("a.One", "b.Two", "c.Three"), mmkv)
        assertEquals(listOf("c.Three"), reportedClasses())
        CoverageReporter.handleAndReport(listOf("c.Three"), mmkv)
        // Every name is already stored, so no upload is made, which next(1) returning null shows.
        assertNull(server.next(1))
    }

    @Test
    fun moreThanTwoThousandClassesGoInBatches() {
        val mmkv = MMKV.mmkvWithID("coverage-batches", MMKV.MULTI_PROCESS_MODE)
        CoverageReporter.handleAndReport((1..4500).map { "p.C$it" }, mmkv)
        // 4500 names make two full batches of 2000 and a remainder of 500; the sizes are sorted
        // because the batches may arrive in any order.
        assertEquals(listOf(2000, 2000, 500), List(3) { reportedClasses().size }.sortedDescending())
    }
}
