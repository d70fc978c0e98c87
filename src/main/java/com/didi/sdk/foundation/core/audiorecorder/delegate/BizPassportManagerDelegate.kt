package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager

/** The app's passport manager, asked anew on each call; signed out while there is none. */
internal class BizPassportManagerDelegate(private val _acquire: () -> BizPassportManager?) {

    fun isLogin(): Boolean = _acquire()?.isLogin() == true
}
