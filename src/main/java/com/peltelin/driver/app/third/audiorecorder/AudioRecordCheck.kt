/*
 * Decides whether starting the serving recorder must be put off. When a config switch is on, the
 * serving recorder is idle and the other audio dispatcher is recording, it queues a start for when
 * that audio finishes. Each decision is tracked, with 0 when deferred and 1 when the deferred
 * start runs.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import audio.AudioStatusDispatcher
import java.util.HashMap

object AudioRecordCheck {


    private fun startRecordWhenAudioFinished(type: String) {
        AudioRecorderInitHelper.info("AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
        reportCollectCheck(1)
        AudioRecordServingCacheManager.startRecord(type)
    }

    /**
     * Returns true only when a start was queued. False means nothing was scheduled: the switch is
     * off, the serving recorder is already recording, or the dispatcher is not recording.
     */
    fun tryStartRecord(type: String): Boolean {
        if (isCheckLogicEnabled()) {
            if (!AudioRecordService.getInstance().isRecording && AudioStatusDispatcher.isRecording()) {
                AudioRecorderInitHelper.info("AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay： $type，wait onesdk audio finish, then start record")
                reportCollectCheck(0)
                AudioStatusDispatcher.addOnFinishedCallback {
                    startRecordWhenAudioFinished(type)
                }
                return true
            }
        }

        return false
    }

    private fun reportCollectCheck(finish: Int) {
        val paramMap = HashMap<String, Any>()
        paramMap["voice_collect_finished"] = finish
        paramMap["voice_collect_status"] = if (AudioStatusDispatcher.isRecording()) 1 else 0
        Tracker2.getInstance().track("tech_voice_collect_check", paramMap)
    }

    private fun isCheckLogicEnabled(): Boolean {
        return ConfigCenter.getInstance().getBoolean("hhdriver_voice_collect_check_logic_control", false).get()
    }
}
