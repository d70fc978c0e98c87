/*
 * Wraps one SDK synthesizer so that each speak call is tracked under an id the caller picks. speak
 * installs a new listener that writes the task's status into a shared map and then hands the event
 * to a TtsSpeechListener. That TtsSpeechListener is built with the callback current at that
 * moment, so setCallback must come before speak for a task to reach it. Statuses stay in the map
 * after a task ends, so getTaskStatus can still be read afterwards.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import kp.TaskLifecycleCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * The speech SDK's synthesizer as TtsPlayer uses it: one task at a time (a new one ends the last),
 * each known by its id, whose events go through TtsSpeechListener and whose status is kept.
 */
internal class TextToSpeechSynthesizer(context: Context) {

    /**
     * These are the values kept per task id in statuses; an id never spoken reads as UNKNOWN.
     */
    companion object {
        const val STATUS_UNKNOWN = 0
        const val STATUS_SPEAKING = 1
        const val STATUS_FINISHED = 2
        const val STATUS_CANCELLED = 3
        const val STATUS_ERROR = 4
    }

    private val synthesizer = SpeechSynthesizer(context)

    private var callback: TaskLifecycleCallback? = null

    /**
     * Maps task id to its last status. Entries are never removed, and a reused id overwrites the
     * earlier task's status.
     */
    private val statuses = ConcurrentHashMap<Int, Int>()

    fun setCallback(callback: TaskLifecycleCallback?) {
        this.callback = callback
    }

    fun speak(text: String, id: Int, listener: TtsPlayer.TtsListener?): Boolean {
        val forward = TtsSpeechListener(id, listener, callback)
        // Only finish, cancel and error are overridden to record a status; every other event goes
        // straight to forward through delegation.
        synthesizer.setListener(object : SpeechSynthesizerListener by forward {
            override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
                statuses[id] = STATUS_FINISHED
                forward.onSpeechFinish(speechSynthesizer)
            }

            override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
                statuses[id] = STATUS_CANCELLED
                forward.onCancel(speechSynthesizer)
            }

            override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
                statuses[id] = STATUS_ERROR
                forward.onError(speechSynthesizer, speechError)
            }
        })
        // The status is set before speak starts. A finish that the listener records during the
        // call is then not overwritten afterwards.
        statuses[id] = STATUS_SPEAKING
        // A return of 0 from the SDK counts as success.
        return synthesizer.speak(text) == 0
    }

    /**
     * The status becomes CANCELLED only if the SDK then calls onCancel.
     */
    fun stop() = synthesizer.cancel()

    fun getTaskStatus(id: Int): Int = statuses[id] ?: STATUS_UNKNOWN
}
