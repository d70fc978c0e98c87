package com.peltelin.driver.app.third.audiorecorder

import android.util.Log

/** The trip recorder's app-side log. */
object AudioRecorderInitHelper {

    private const val TAG = "AudioRecorderInit"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}
