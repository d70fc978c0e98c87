/*
 * Tests the speech-resource manager against a local HTTP backend, with the resource list given
 * through a remote-config toggle. init reads the list and downloads in the background, and each
 * download writes a tracking log line with its type and success flag. The tests wait on those log
 * lines rather than on the files. The getters return file paths by type and, unless told not to,
 * fetch a missing resource. The toggle is cleared after each test so that the next one starts
 * without it.
 */
package com.didi.speech.res

import app.home.HomeUiHost.await
import android.app.Application
import android.os.Looper
import backend.LocalBackend
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import speech.res.SpeechResConfig
import java.io.File

/** Speech resources that the remote config lists, fetched at the start and found by type. */
@RunWith(RobolectricTestRunner::class)
class SpeechResTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val config = "Android_detect_res_download"
    private val list = """[{"type":"tts_f","url":"https://res.example/res/tts_f.bin"},{"type":"wake","url":"https://res.example/res/wake.bin"}]"""

    /**
     * Scans the log lines captured under the tracking tag for the download event of one type with
     * the given success value, for example success=0 for a type the backend has no handler for.
     */
    private fun tracked(type: String, success: Int) = ShadowLog.getLogsForTag("Omega")
        .any { it.msg.contains("tech_speech_res_download") && it.msg.contains(type) && it.msg.contains("success=$success") }

    @Before
    fun setUp() {
        LocalBackend.start()
        // Reset after start so that requests and handlers left by an earlier test do not count
        // here.
        LocalBackend.reset()
    }

    @After
    fun tearDown() = Apollo.clearToggle(config)

    @Test
    fun listedResourcesAreFetchedAtInitAndAMissingOneWhenAskedFor() {
        val tts = ByteArray(100) { it.toByte() }
        // Only tts_f is served, and wake has no handler, so the first wake download is expected to
        // fail and be tracked with success=0.
        LocalBackend.handle("/res/tts_f.bin") { LocalBackend.Answer(200, tts, "application/octet-stream") }
        Apollo.setToggle(config, true, mapOf("resList" to list))
        SpeechResManager.instance.init(app)
        await { tracked("tts_f", 1) && tracked("wake", 0) }
        assertArrayEquals(tts, File(SpeechResManager.instance.getTtsRes("tts_f").path).readBytes())
        // needDownload = false returns the path without fetching, so the failed wake file still
        // does not exist.
        assertFalse(File(SpeechResManager.instance.getAssistantRes("wake", needDownload = false).path).exists())

        LocalBackend.handle("/res/wake.bin") { LocalBackend.Answer(200, ByteArray(8), "application/octet-stream") }
        SpeechResManager.instance.getAssistantRes("wake")
        await { tracked("wake", 1) }
        assertTrue(File(SpeechResManager.instance.getAssistantRes("wake").path).exists())
        // tts_f was requested once in all, so asking for wake did not fetch the file that was
        // already stored again.
        assertEquals(1, LocalBackend.received().count { it.path == "/res/tts_f.bin" })
    }

    @Test
    fun theConfigGatesFetchingAndTrackingAndABrokenListIsEmpty() {
        Apollo.setToggle(config, false, mapOf("resList" to list))
        SpeechResManager.instance.init(app)
        // With the switch off, idling the looper lets any queued start work run before the check
        // that no resource path was requested.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("switch off: nothing fetched", LocalBackend.received().none { it.path.startsWith("/res/") })

        Apollo.setToggle(config, true, mapOf("resList" to "[{\"type\":"))
        // A truncated JSON list is expected to load as an empty list rather than throw.
        assertEquals(emptyList<Any>(), SpeechResConfig.loadResList())
        assertTrue("tracking on unless the config says otherwise", SpeechResConfig.isTrackEnabled())
        // resEnableTrack set to 0 turns tracking off, while without the key tracking stays on, as
        // the assertion above shows.
        Apollo.setToggle(config, true, mapOf("resList" to list, "resEnableTrack" to 0))
        assertFalse(SpeechResConfig.isTrackEnabled())
        assertEquals(listOf("tts_f", "wake"), SpeechResConfig.loadResList().map { it.type })
    }
}
