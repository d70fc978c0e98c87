/*
 * Holds stateless helpers that pass recognize-task calls straight to the given task, doing nothing
 * when the task is null. It also returns the audio source from DefaultAudioSource.getInstance()
 * and builds new AssistantRecognizeTask instances. Tasks from createRecognizeTask have already had
 * init run, so callers only recognize, toggle callbacks and release.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

    fun recognize(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId:String?,
        priority:Int,
        recognizeTime:Int,
        robotId:Int,
        recognitionList:MutableList<String?>?
    ) {
        // All six arguments go through unchanged, and nulls are passed on as they are.
        task?.recognize(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun setNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }

    fun getAudioSource(): IVoiceDataSource? {
        return DefaultAudioSource.getInstance()
    }

    fun createRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // init() runs before the task is handed back, so the caller never sees an uninitialized
        // task.
        return AssistantRecognizeTask(callback).init()
    }
}
