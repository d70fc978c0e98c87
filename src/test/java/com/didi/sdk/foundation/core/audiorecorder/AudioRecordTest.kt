/*
 * Drives the shared recorder singleton end to end under Robolectric. Each test loads a remote
 * recorder config into the started service, feeds the shadow microphone a generated signal, and
 * watches the listeners, the local backend and the audio directory. Segments are cut, uploaded,
 * kept after a failed upload and removed after success and stop. A trip start is deferred while
 * the voice assistant records. Config parsing is checked on and off the main thread, along with
 * its defaults, and window positions are checked for gravity, mode and a shared full-screen
 * region. State lives in singletons, so setUp and tearDown reset the backend, the audio source and
 * the toggles around each test.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.home.HomeUiHost.await
import android.Manifest
import android.app.Application
import android.content.res.Resources
import android.os.Looper
import android.view.Gravity
import backend.LocalBackend
import com.didi.sdk.business.api.RecordServiceProvider.RecordLauncher.WindowPosition
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.third.audiorecorder.AudioRecordCheck
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager
import com.peltelin.driver.init.audiorecorder.AudioDirProvider
import com.peltelin.driver.init.audiorecorder.AudioServiceInitCallback
import com.peltelin.driver.init.audiorecorder.FoundationAudioRecorder
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import recorder.RecognizerCallbacks
import java.io.File
import java.time.Duration
import java.util.Base64
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Trip recording from the app's recorder config: segments, uploads, the wait for the assistant, config rules. */
@RunWith(RobolectricTestRunner::class)
class AudioRecordTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * This is one process-wide instance, so a recording left running by one test would carry into
     * the next; tearDown stops it for that reason.
     */
    private val service = AudioRecordService.getInstance()

    /** Loads the recorder config as the start does, with json as the remote config. */
    private fun loadConfig(json: String) {
        // The JSON goes in as the toggle's "config" parameter before loading, so the load below
        // sees this test's config.
        Apollo.setToggle(FoundationAudioRecorder.RECORD_CONFIG_TOGGLE, true, mapOf("config" to json))
        var loaded = false
        // On success the parsed config goes to the same init callback the start uses, which
        // applies it to the service. loaded flips only after that, so the await returns once the
        // config is in effect.
        FoundationAudioRecorder.loadRecordConfig(object : FoundationAudioRecorder.LoadRecordConfigCallback {
            override fun onSucceed(recordConfig: FoundationAudioRecorder.BizAudioRecordConfig) {
                AudioServiceInitCallback(app).onSucceed(recordConfig)
                loaded = true
            }
        })
        await { loaded }
    }

    @Before
    fun setUp() {
        // The backend is reset after start, so answers and received requests from an earlier test
        // do not carry over. The first segment's failed upload below depends on no answer being
        // set yet.
        LocalBackend.start()
        LocalBackend.reset()
        // Granting RECORD_AUDIO first lets the service report the mic as on, and the await then
        // waits for the asynchronous init.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        await { service.isMicOn }
        // The microphone hears a loud 1 kHz-ish square wave, a 20 ms frame at a time.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read sleeps 2 ms, fills the whole requested range and returns its size, so
            // every read succeeds in full.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(2)
                // Samples are 16-bit little-endian, and i / 8 % 2 alternates runs of eight +8000
                // samples with eight -8000 samples. For i = 8, v is -8000: its low byte
                // (v.toByte()) is 0xC0 and its high byte (v shr 8) is 0xE0.
                for (i in 0 until sizeInBytes / 2) {
                    val v = if (i / 8 % 2 == 0) 8000 else -8000
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                return sizeInBytes
            }
        })
    }

    @After
    fun tearDown() {
        // Stops any recording and removes the source and both toggles, because the service and the
        // toggles outlive the test.
        service.stopRecord()
        ShadowAudioRecord.clearSource()
        Apollo.clearToggle(FoundationAudioRecorder.RECORD_CONFIG_TOGGLE)
        Apollo.clearToggle("hhdriver_voice_collect_check_logic_control")
    }

    @Test
    fun recordingIsCutIntoSegmentsThatAreUploadedAndKeptUntilTheUploadSucceeds() {
        // auto_split_length 1 cuts a segment every second, and the path of upload_url is what the
        // local backend answers below.
        loadConfig("""{"upload_url":"https://rec.example/audio/upload","auto_split_length":1,"max_save_day":14}""")
        val results = mutableListOf<Pair<File, Boolean>>()
        val seconds = mutableListOf<Int>()
        service.addAudioUploadListener(object : AudioRecordUploadListener {
            override fun onUploadResult(file: File, success: Boolean) {
                results += file to success
            }
        })
        service.addAudioRecordDurationListener(object : AudioRecordDurationListener {
            override fun onDuration(duration: Int) {
                seconds += duration
            }
        })

        // The scene name "serving" passed here reappears in the upload's file_name field, which is
        // checked at the end.
        AudioRecordServingCacheManager.startRecord("serving")
        assertTrue(service.isRecording)
        // No answer is set yet, so the first upload fails, and the segment file must still exist
        // afterwards.
        await { results.isNotEmpty() }
        assertEquals("no server answer: the first segment stays", false, results[0].second)
        assertTrue(results[0].first.exists())

        // Once the backend answers errno 0, the same first file is uploaded again and succeeds
        // exactly once.
        LocalBackend.answer("/audio/upload", """{"errno":0,"errmsg":"ok"}""")
        await { results.count { it.second && it.first == results[0].first } == 1 }
        service.stopRecord()
        // After stop, every segment has been uploaded and deleted, leaving the audio directory
        // empty or absent.
        await { AudioDirProvider().list().isNullOrEmpty() }

        val sent = LocalBackend.received().first { it.path == "/audio/upload" }
        // The body is form-encoded, so the audio field is URL-decoded and then Base64-decoded. One
        // second of 16000 two-byte samples gives 16000 * 2 = 32000 bytes, which matches the
        // one-second split.
        val audio = Regex("audio=([^&]*)").find(sent.body)!!.groupValues[1]
        assertEquals(16000 * 2, Base64.getDecoder().decode(java.net.URLDecoder.decode(audio, "UTF-8")).size)
        assertTrue(sent.body.contains("file_name=serving_"))
        assertEquals(1, seconds.first())
    }

    @Test
    fun theTripRecordingWaitsForTheVoiceAssistantsRecording() {
        // With this switch on, a trip start is deferred while the voice assistant is recording.
        Apollo.setToggle("hhdriver_voice_collect_check_logic_control", true, null)
        val states = mutableListOf<Int>()
        val task = VoiceAssistantHelper.createRecognizeTask(object : IAssistantRecognizeCallback {
            override fun onRecognizeState(processId: String?, state: Int) {
                states += state
            }
        })
        // Both the listening and the speech states must arrive before the trip start is tried, so
        // the assistant is recording at that point.
        VoiceAssistantHelper.recognize(task, 0L, "p1", 1, 300, 1, mutableListOf("好的"))
        await { states.size == 2 }
        assertEquals(listOf(RecognizerCallbacks.STATE_LISTENING, RecognizerCallbacks.STATE_SPEECH), states)

        // A true result means the start was deferred, not done, so the service is not recording
        // yet.
        assertTrue("deferred", AudioRecordCheck.tryStartRecord("serving"))
        assertFalse(service.isRecording)
        // Advancing the main looper 300 ms lets the deferred start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue("started once the assistant stopped", service.isRecording)
        assertFalse("recording already: nothing to defer", AudioRecordCheck.tryStartRecord("serving"))
        VoiceAssistantHelper.releaseTask(task)

        // With recording stopped and the switch cleared, a running recognition no longer defers
        // the start, so tryStartRecord returns false.
        service.stopRecord()
        Apollo.clearToggle("hhdriver_voice_collect_check_logic_control")
        VoiceAssistantHelper.recognize(task, 0L, "p2", 1, 300, 1, null)
        assertFalse("switch off: never deferred", AudioRecordCheck.tryStartRecord("serving"))
        VoiceAssistantHelper.releaseTask(task)
    }

    @Test
    fun theConfigParsesOffTheMainThreadAndItsDefaultsAreInPlace() {
        // On the main thread, parsing throws IllegalStateException; results come back only when
        // parsing runs off it.
        assertTrue(runCatching { AudioRecordConfig.fromJson2("{}") }.exceptionOrNull() is IllegalStateException)
        val worker = Executors.newSingleThreadExecutor()
        // Each parse runs on the worker and comes back wrapped in a Result, so thrown exceptions
        // can be asserted here on the test thread.
        fun parse(json: String?) = worker.submit(Callable { runCatching { AudioRecordConfig.fromJson2(json) } }).get()
        // An empty string throws NullPointerException, whereas broken JSON yields null.
        assertTrue(parse("").exceptionOrNull() is NullPointerException)
        assertNull("broken JSON", parse("{\"max_retry\":").getOrThrow())
        // Missing keys fall back per field: audioSegmentLen is 0 here, not the default 180.
        // microphone_no_response_time 8 becomes a grantPermisTimeout of 8000.
        val partial = parse("""{"upload_url":"u","microphone_no_response_time":8,"microphone_block":{"time_arr":[1,2]}}""").getOrThrow()!!
        assertEquals(0, partial.audioSegmentLen)
        assertEquals(8000, partial.grantPermisTimeout)
        assertEquals(listOf(1, 2), partial.microphoneBlock.timeArr.toList())
        worker.shutdown()

        // createDefault needs no JSON and leaves the upload URL null.
        val defaults = AudioRecordConfig.createDefault()
        assertEquals(180, defaults.audioSegmentLen)
        assertEquals(5000, defaults.grantPermisTimeout)
        assertEquals(30, defaults.guardTravelTimeSplit)
        assertEquals(600_000, defaults.prolongedRecordTime)
        assertEquals(5, defaults.maxUploadRetry)
        assertEquals(14, defaults.audioExpiredDay)
        assertNull(defaults.getUploadUrl())
    }

    @Test
    fun aWindowPositionKeepsItsAnchorAndTheSharedFullScreen() {
        val metrics = Resources.getSystem().displayMetrics
        // setPosition without a mode yields gravity BOTTOM|END and ANCHOR_DEFAULT, and
        // setFullScreen sizes the active region to the display width.
        val position = WindowPosition.WindowPositionBuilder().setPosition(10, 20).setFullScreen().build()
        assertEquals(Gravity.BOTTOM or Gravity.END, position.gravity)
        assertEquals(WindowPosition.ANCHOR_DEFAULT, position.mode)
        assertEquals(metrics.widthPixels, position.activeRegion.width())
        val other = WindowPosition.WindowPositionBuilder().setPositionWithMode(1, 2, WindowPosition.ANCHOR_NONE).setFullScreen().build()
        // This is an identity check: full-screen builds share one region object, so a change to it
        // through one position shows in every other.
        assertTrue(position.activeRegion === other.activeRegion)
        assertEquals(WindowPosition.ANCHOR_NONE, other.mode)
    }
}
