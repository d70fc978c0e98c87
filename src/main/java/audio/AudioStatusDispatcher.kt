package audio

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Whether the voice assistant's audio is recording, and what waits for it to finish: its recording
 * sets the state, and the end runs (once) each callback added meanwhile.
 */
object AudioStatusDispatcher {

    @Volatile
    private var recording = false

    private val onFinished = ConcurrentLinkedQueue<() -> Unit>()

    @JvmStatic
    fun isRecording() = recording

    @JvmStatic
    fun setRecording(recording: Boolean) {
        this.recording = recording
        if (!recording) generateSequence { onFinished.poll() }.forEach { it() }
    }

    @JvmStatic
    fun addOnFinishedCallback(callback: () -> Unit) {
        onFinished.add(callback)
    }
}
