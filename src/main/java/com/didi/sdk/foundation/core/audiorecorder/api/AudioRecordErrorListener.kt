/*
 * Single-method callback that is handed an integer error code from the recorder.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordErrorListener {

    fun onError(errCode: Int)
}
