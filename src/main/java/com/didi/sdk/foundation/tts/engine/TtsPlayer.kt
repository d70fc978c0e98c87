/*
 * Keeps one lazily built TextToSpeechSynthesizer for the whole process and forwards speak, stop
 * and task-status calls to it. init must run before the first speak, because the engine is built
 * from the stored application context. stop and getTaskStatus return null when no engine exists
 * yet or the call throws.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import kp.TaskLifecycleCallback

/**
 * Wrapper TTS播放器
 * @Des DSpeechSynthesizer播放器封装
 */
object TtsPlayer {

    interface TtsListener {

        fun onStart(id: Int)

        fun onError(id: Int)

        fun onStop(id: Int)
    }

    private lateinit var mContext: Context

    private var mSpeechEngine: TextToSpeechSynthesizer? = null

    private var mListener: TaskLifecycleCallback? = null

    @Synchronized
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    fun setCallback(callback: TaskLifecycleCallback?) {
        mListener = callback
        // The callback is also stored in mListener, so an engine created later in speak receives
        // it too.
        mSpeechEngine?.setCallback(callback)
    }

    fun speak(text: String, taskId: Int, listener: TtsListener): Boolean {
        // 引擎按需创建
        val engine = mSpeechEngine ?: TextToSpeechSynthesizer(mContext).also {
            it.setCallback(mListener)
            mSpeechEngine = it
        }

        return engine.speak(text, taskId, listener)
    }

    /**
     * 任务停止
     */
    fun stop() = kotlin.runCatching { mSpeechEngine?.stop() }.getOrNull()

    /**
     * 任务状态
     */
    fun getTaskStatus(id: Int): Int? = kotlin.runCatching { mSpeechEngine?.getTaskStatus(id) }.getOrNull()
}
