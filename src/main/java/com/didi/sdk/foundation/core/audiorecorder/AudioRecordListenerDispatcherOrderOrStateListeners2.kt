/*
 * Creates, on each call, an independent empty set of order-or-state listeners whose add, remove
 * and contains work without external locking.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherOrderOrStateListeners2 :
    () -> Set<OrderOrStateChangedListener> {
    override fun invoke(): Set<OrderOrStateChangedListener> {
        // Duplicates collapse by equals and hashCode, so registering one listener twice leaves a
        // single entry.
        return Collections.newSetFromMap<OrderOrStateChangedListener>(
            ConcurrentHashMap()
        )
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherOrderOrStateListeners2()
    }
}
