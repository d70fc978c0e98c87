package com.didi.sdk.foundation.core.audiorecorder.api

/** Hears the recorder start and stop (and pause and resume). */
interface AudioRecordStateListener {

    fun onAudioRecordStart()

    fun onAudioRecordPause()

    fun onAudioRecordResume()

    fun onAudioRecordStop()
}
