/*
 * Single-method callback that is handed a recording duration as an Int.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordDurationListener {

    fun onDuration(duration: Int)
}
