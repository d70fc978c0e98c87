package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService

/** Starts the trip recording for a serving source. */
object AudioRecordServingCacheManager {

    fun startRecord(type: String) {
        AudioRecorderInitHelper.info("AudioRecordServingCacheManager -> start record: $type")
        AudioRecordService.getInstance().startRecord(type)
    }
}
