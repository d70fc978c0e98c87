/*
 * Starts one download per call; its bytes or its error reach the given callback.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/** Fetches a voice file's bytes through the app's network layer. */
class VoiceDownloader {

    fun download(callback: NetRequestCallback<ByteArray>, url: String) {
        // If request returns null, the callback gets onReceiveError with errno -1 at once, on the
        // calling thread.
        NetRequestManager.getInstance().request(NetParam.Builder().setBaseUrl(url).build(), callback)
            ?: callback.onReceiveError(url, BaseNetResponse(-1, "not sent"))
    }
}
