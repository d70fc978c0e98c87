package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager

/** The app's order-serving manager, asked anew on each call; not serving while there is none. */
internal class BizOrderServingManagerDelegate(private val _acquire: () -> BizOrderServingManager?) {

    fun isServing(): Boolean = _acquire()?.isServing() == true

    fun getCurrentOrder(): BizOrderServingManager.BizOrder? = _acquire()?.getCurrentOrder()
}
