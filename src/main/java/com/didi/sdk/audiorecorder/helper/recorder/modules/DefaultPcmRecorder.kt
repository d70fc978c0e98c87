/*
 * Captures microphone audio in 20 ms PCM frames and hands each frame to the registered listeners
 * on a dedicated reader thread. start opens an AudioRecord and keeps it only once it is both
 * initialized and recording, then publishes it in record and starts the reader. record is the
 * state the two threads share: the reader loops only while record still holds its own AudioRecord,
 * so stop clears it, waits for the thread, then stops and releases the recorder. start and stop
 * are synchronized with each other, and listeners can be added or removed from any thread.
 */
package com.didi.sdk.audiorecorder.helper.recorder.modules

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import recorder.Recorder
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The device's microphone through AudioRecord, read on its own thread in 20 ms frames. A start that
 * the device refuses leaves it not recording.
 */
class DefaultPcmRecorder : PcmRecorder {

    /**
     * Copy-on-write, so the reader iterates a snapshot while other threads add or remove
     * listeners; adding the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<Recorder.Pcm16kListener>()

    @Volatile
    private var record: AudioRecord? = null

    private var thread: Thread? = null

    override fun isRecording() = record != null

    @Synchronized
    override fun start() {
        // A second start while recording does nothing.
        if (record != null) return
        val audio = try {
            // The buffer is the larger of the device minimum and four frames (4 × 640 = 2560
            // bytes, 80 ms).
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME_BYTES * 4))
        } catch (e: RuntimeException) {
            // The constructor throws for parameters the device rejects; record stays null, so
            // isRecording stays false.
            return
        }
        // Released at once so a recorder that failed to initialize or start does not keep holding
        // native resources.
        if (audio.state != AudioRecord.STATE_INITIALIZED) {
            audio.release()
            return
        }
        audio.startRecording()
        if (audio.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            audio.release()
            return
        }
        // Set before the thread starts, so the reader's loop condition holds on its first check.
        record = audio
        thread = Thread({ read(audio) }, "pcm-recorder").apply { start() }
    }

    private fun read(audio: AudioRecord) {
        val frame = ByteArray(FRAME_BYTES)
        // An identity check, so a reader whose recorder was stopped exits even if a later start
        // has already stored a new one.
        while (record === audio) {
            // Reuses one buffer: a listener must use the first n bytes before returning, because
            // the next read overwrites them.
            val n = audio.read(frame, 0, frame.size)
            // Negative results are AudioRecord error codes and end the loop.
            if (n < 0) break
            // Checked again so that no frame is delivered once stop has cleared record.
            if (n > 0 && record === audio) listeners.forEach { it.onPcm16k(frame, n) }
        }
    }

    @Synchronized
    override fun stop() {
        val audio = record ?: return
        // Clearing record first ends the reader's loop; join then waits for the reader for at most
        // one second before the recorder is stopped and released.
        record = null
        thread?.join(1000)
        thread = null
        audio.stop()
        audio.release()
    }

    override fun addListener(pcm16kListener: Recorder.Pcm16kListener) {
        listeners.add(pcm16kListener)
    }

    override fun removeListener(pcm16kListener: Recorder.Pcm16kListener) {
        listeners.remove(pcm16kListener)
    }

    companion object {
        const val SAMPLE_RATE = 16000
        /**
         * 16000 samples/s × 2 bytes ÷ 50 = 640 bytes, which is 320 samples or 20 ms.
         */
        const val FRAME_BYTES = SAMPLE_RATE * 2 / 50
    }
}
