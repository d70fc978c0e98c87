package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager

/** The app's online-state manager, asked anew on each call; offline while there is none. */
internal class BizOnlineStateManagerDelegate(private val _acquire: () -> BizOnlineStateManager?) {

    fun isOnline(): Boolean = _acquire()?.isOnline() == true

    fun isOnlineOrCached(): Boolean = _acquire()?.isOnlineOrCached() == true

    fun checkAutoEndOff() {
        _acquire()?.checkAutoEndOff()
    }
}
