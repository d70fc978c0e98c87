package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/** Hears how the upload of a recorded file ended; an uploaded file is deleted. */
interface AudioRecordUploadListener {

    fun onUploadResult(file: File, success: Boolean)
}
