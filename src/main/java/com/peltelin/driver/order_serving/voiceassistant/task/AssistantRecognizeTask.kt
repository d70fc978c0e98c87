package com.peltelin.driver.order_serving.voiceassistant.task

import app.assistant.MainThread
import app.vad.VadManager
import audio.AudioStatusDispatcher
import com.peltelin.driver.order_serving.voiceassistant.DefaultAudioSource
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import dispatch.HandlerResultListener
import recorder.RecognizerCallbacks
import recorder.Recorder

/**
 * Listens for the driver's answer for recognizeTime ms: records the microphone (telling
 * AudioStatusDispatcher, so that the trip recording waits), passes each frame to the VAD and
 * reports on the main thread whether speech was heard. Matching the speech against the phrases
 * needs the assistant's speech recognizer, an engine that is not here: the phrases go unmatched.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask,
    Recorder.Pcm16kListener {

    private val states = HandlerResultListener(MainThread.handler)

    private val finish = Runnable { finish() }

    @Volatile
    private var needCallback = true

    @Volatile
    private var heard = false

    private var processId: String? = null

    private var running = false

    override fun init(): AssistantRecognizeTask {
        states.listener = RecognizerCallbacks.StateListener { state ->
            if (needCallback) callback.onRecognizeState(processId, state)
        }
        return this
    }

    override fun recognize(
        timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int,
        recognitionList: MutableList<String?>?
    ) {
        if (running) finish()
        this.processId = processId
        heard = false
        VadManager.getInstance().reset()
        VadManager.getInstance().start()
        val source = DefaultAudioSource.getInstance()
        source.start()
        if (!source.isRecording) {
            VadManager.getInstance().stop()
            states.onStateChanged(RecognizerCallbacks.STATE_NO_SPEECH)
            return
        }
        running = true
        AudioStatusDispatcher.setRecording(true)
        // Listening is told before the first audio can tell of speech.
        states.onStateChanged(RecognizerCallbacks.STATE_LISTENING)
        source.addListener(this)
        MainThread.postDelayed(finish, recognizeTime.toLong())
    }

    override fun onPcm16k(data: ByteArray, length: Int) {
        if (!heard && VadManager.getInstance().feed(data.copyOf(length)) == 1) {
            heard = true
            states.onStateChanged(RecognizerCallbacks.STATE_SPEECH)
        }
    }

    private fun finish() {
        if (!running) return
        running = false
        MainThread.removeCallbacks(finish)
        val source = DefaultAudioSource.getInstance()
        source.removeListener(this)
        source.stop()
        VadManager.getInstance().stop()
        AudioStatusDispatcher.setRecording(false)
        if (!heard) states.onStateChanged(RecognizerCallbacks.STATE_NO_SPEECH)
    }

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }

    override fun release() {
        finish()
        states.listener = null
    }
}
