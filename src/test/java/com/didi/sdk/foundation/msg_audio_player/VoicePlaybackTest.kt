/*
 * Checks voice-message playback and the speech engine under Robolectric, with a local backend.
 * VoicePlayer downloads a message URL or finds it in VoiceCache, then hands the bytes or cached
 * path to a listener. Here that listener sends the audio to the TTS service and records the task
 * ids. The service plays queued voices by priority and reports start and end on the main looper. A
 * bound PlayVoiceListener can take the audio instead, and the TTS engine's lifecycle callbacks and
 * task statuses are checked separately.
 */
package com.didi.sdk.foundation.msg_audio_player

import app.home.HomeUiHost.await
import android.os.Looper
import backend.LocalBackend
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.foundation.tts.engine.TtsPlayer as SpeechPlayer
import kp.TaskLifecycleCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Voice messages fetched, cached and played, and text spoken through the TTS engine. */
@RunWith(RobolectricTestRunner::class)
class VoicePlaybackTest {

    private val events = mutableListOf<String>()
    /**
     * Holds the task ids returned by sendVoice, in play order, so start and end events can be
     * matched to them.
     */
    private val sent = mutableListOf<Int>()

    /** Plays what VoicePlayer hands it, as a message screen would. */
    private val played = object : VoiceListener, TtsPlayer.PlayListener {
        override fun onCacheHit(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) {
            events += "cache $msgId"
            // Cache hits read the file at the given path, and the returned task id ties later
            // start and end events to this play.
            sent += SpiDepsApi.sendVoice(File(path!!).readBytes(), priority, this, msgId!!, extInfo)
        }

        override fun onDownloaded(url: String?, msgId: String?, bytes: ByteArray?, priority: Int, extInfo: String?) {
            events += "downloaded $msgId"
            sent += SpiDepsApi.sendVoice(bytes!!, priority, this, msgId!!, extInfo)
        }

        override fun onPlayStart(taskId: Int) {
            events += "start $taskId"
        }

        override fun onPlayEnd(taskId: Int, completed: Boolean) {
            events += "end $taskId $completed"
        }
    }

    @Before
    fun setUp() {
        LocalBackend.start()
        LocalBackend.reset()
    }

    @Test
    fun aVoiceIsDownloadedOncePlayedAndThenPlayedFromTheCache() {
        // The bytes repeat the pattern 0..6, so the cached copy can be compared byte for byte.
        val voice = ByteArray(16000) { (it % 7).toByte() }
        val player = VoicePlayer(played)
        // The second URL is one that OkHttp rewrites (host case, percent-encoded path).
        for ((url, path) in listOf("https://cdn.example/voice/a.pcm" to "/voice/a.pcm", "https://CDN.example/voice/提示.pcm" to "/voice/提示.pcm")) {
            events.clear()
            sent.clear()
            // Each URL gets its own handler keyed by the decoded path; the first play downloads
            // and the second hits the cache.
            LocalBackend.handle(path) { LocalBackend.Answer(200, voice, "audio/pcm") }
            player.play("m1", url)
            await({ "timed out $events" }) { events.size == 2 }
            assertEquals(listOf("downloaded m1", "start ${sent[0]}"), events)
            // 500 ms lets playback finish, and the end event reports completed as true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals("end ${sent[0]} true", events.last())

            player.play("m2", url)
            assertEquals(listOf("cache m2", "start ${sent[1]}"), events.takeLast(2))
            // There is still one request for the path, so the second play did not download again,
            // and the cache file holds the downloaded bytes.
            assertEquals(1, LocalBackend.received().count { it.path == path })
            assertArrayEquals(voice, File(VoiceCache.getInstance().getCachePath(url)!!).readBytes())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun aFailedDownloadReportsAnErrorAndTheNextPlayTriesAgain() {
        var errors = 0
        var taken = 0
        val player = VoicePlayer(played)
        player.bindPlayVoiceListener(object : PlayVoiceListener {
            // The path variant declines and the bytes variant takes the audio, so the played
            // listener never sees it.
            override fun onPlayReady(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) = false
            override fun onPlayReady(url: String?, msgId: String?, bytes: ByteArray?, priority: Int, extInfo: String?): Boolean {
                taken++
                return true
            }

            override fun onPlayError() {
                errors++
            }
        })
        // No handler is set yet, so the download fails and onPlayError fires. The failure is not
        // cached, so the next play downloads again.
        player.play("m1", "https://cdn.example/voice/b.pcm")
        await({ "timed out $events" }) { errors == 1 }
        LocalBackend.handle("/voice/b.pcm") { LocalBackend.Answer(200, ByteArray(64), "audio/pcm") }
        player.play("m1", "https://cdn.example/voice/b.pcm")
        await({ "timed out $events" }) { taken == 1 }
        assertEquals("taken by the bound listener: not played", emptyList<String>(), events)
        // An empty URL errors right away, with no await needed.
        player.play("m1", "")
        assertEquals(2, errors)
    }

    @Test
    fun waitingVoicesPlayByPriorityAndACancelledOneNever() {
        val service = TtsService.getInstance()
        // The first voice starts at once and the rest wait. Cancelling d, the highest priority,
        // ends it with completed false before anything else plays. Then c (priority 5) plays ahead
        // of b (priority 1), though b was queued earlier.
        val first = service.playVoice(ByteArray(3200), 1, played, "a", null)
        val low = service.playVoice(ByteArray(3200), 1, played, "b", null)
        val high = service.playVoice(ByteArray(3200), 5, played, "c", null)
        val dropped = service.playVoice(ByteArray(3200), 9, played, "d", null)
        service.cancel(dropped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(
            listOf("start $first", "end $dropped false", "end $first true", "start $high", "end $high true", "start $low", "end $low true"),
            events
        )
    }

    @Test
    fun theTtsEngineReportsEachTasksLifecycleAndStatus() {
        val lifecycle = object : TaskLifecycleCallback {
            override fun onStart(id: Int) { events += "start $id" }
            override fun onProgress(id: Int, bytes: ByteArray, len: Int) { events += "progress $id" }
            override fun onFinish(id: Int) { events += "finish $id" }
            override fun onCancel(id: Int) { events += "cancel $id" }
            override fun onError(id: Int) { events += "error $id" }
        }
        val stops = mutableListOf<Int>()
        val listener = object : SpeechPlayer.TtsListener {
            override fun onStart(id: Int) {}
            override fun onError(id: Int) { stops += -id }
            override fun onStop(id: Int) { stops += id }
        }
        // Lifecycle events go to events, and TtsListener stops go to stops, with errors as
        // negative ids.
        SpeechPlayer.setCallback(lifecycle)
        assertTrue(SpeechPlayer.speak("左转", 1, listener))
        // Speaking task 2 cancels task 1 before it starts, and the listener reports a stop for
        // each, 1 then 2.
        assertTrue(SpeechPlayer.speak("到了", 2, listener))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel 1", "start 2", "progress 2", "progress 2", "finish 2"), events)
        assertEquals(listOf(1, 2), stops)
        assertEquals(3, SpeechPlayer.getTaskStatus(1))
        assertEquals(2, SpeechPlayer.getTaskStatus(2))

        // Empty text fails, so error 3 is the last event.
        SpeechPlayer.speak("", 3, listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("error 3", events.last())
        assertEquals(4, SpeechPlayer.getTaskStatus(3))
        // Cleared so that later tests receive no lifecycle events.
        SpeechPlayer.setCallback(null)
    }
}
