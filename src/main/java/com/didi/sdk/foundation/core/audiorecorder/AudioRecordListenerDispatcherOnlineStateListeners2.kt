/*
 * Function object that returns a fresh set of online-state listeners on each call, backed by a
 * ConcurrentHashMap so the set can be updated concurrently.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherOnlineStateListeners2 :
    () -> Set<OnlineStateChangedListener> {
    override fun invoke(): Set<OnlineStateChangedListener> {
        // No state is kept between calls, so two invocations never share a set.
        return Collections.newSetFromMap<OnlineStateChangedListener>(
            ConcurrentHashMap()
        )
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherOnlineStateListeners2()
    }
}
