/*
 * Routes synthesizer events for one task to two optional receivers. The TaskLifecycleCallback gets
 * start, progress, finish, cancel and error, while the TtsListener only learns how the task ended.
 * Finish and cancel both reach the TtsListener as onStop, and its onStart is never called from
 * here. Errors are logged before being forwarded. Pause, resume, new-data, start-working and
 * synthesize-finish events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import kp.KpLogger
import kp.TaskLifecycleCallback

/**
 * mId is attached to every forwarded event, so receivers shared across tasks can tell which task
 * it belongs to.
 */
internal class TtsSpeechListener(
    private val mId: Int,
    private val mListener: TtsPlayer.TtsListener?,
    private var mTaskLifecycleCallback: TaskLifecycleCallback?,
) :
    SpeechSynthesizerListener {

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onStart(this.mId)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        mTaskLifecycleCallback?.onProgress(this.mId, bytes, len)
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onFinish(this.mId)
        mListener?.onStop(this.mId)
    }

    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onCancel(this.mId)
        mListener?.onStop(this.mId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        KpLogger.logErrorMessage("DSpeechSynthesizer->onError: ${this.mId}~ $speechError")
        mTaskLifecycleCallback?.onError(this.mId)
        mListener?.onError(this.mId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }
}
