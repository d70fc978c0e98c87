/*
 * Adapts a network request callback to the recorder's upload callback. Errors become onError, and
 * responses go to onSuccess with the upload response.
 */
package com.peltelin.driver.init.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BizUploadCallback(private val callback: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback?) :
    NetRequestCallback<AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse> {
    override fun onReceiveError(
        id: String?,
        response: BaseNetResponse?
    ) {
        // The request id and error response are dropped, so the uploader only learns that the
        // upload failed.
        callback?.onError()
    }

    override fun onReceiveResponse(
        id: String?,
        result: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse
    ) {
        callback?.onSuccess(result)
    }
}
