/*
 * Returns, whenever invoked, a new concurrent set for record-state listeners; the class keeps no
 * fields.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherRecordStateListeners2 :
    () -> Set<AudioRecordStateListener> {
    override fun invoke(): Set<AudioRecordStateListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }

    companion object {
        /**
         * One shared instance is enough because the factory holds no state.
         */
        @JvmField
        val instance = AudioRecordListenerDispatcherRecordStateListeners2()
    }
}
