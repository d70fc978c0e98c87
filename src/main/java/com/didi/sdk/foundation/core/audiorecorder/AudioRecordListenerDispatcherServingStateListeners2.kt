/*
 * Serves as a () -> Set factory: each call produces an empty, concurrently modifiable set of
 * travel serving-state listeners, independent of the sets from earlier calls.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherServingStateListeners2 :
    () -> Set<TravelServingStateChangedListener> {
    override fun invoke(): Set<TravelServingStateChangedListener> {
        // The explicit type argument fixes the element type for the ConcurrentHashMap created
        // below.
        return Collections.newSetFromMap<TravelServingStateChangedListener>(
            ConcurrentHashMap()
        )
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherServingStateListeners2()
    }
}
