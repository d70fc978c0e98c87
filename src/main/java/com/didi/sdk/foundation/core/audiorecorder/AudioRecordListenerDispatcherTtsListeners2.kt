/*
 * Creates a fresh, concurrently modifiable set of TTS listeners each time the function object is
 * invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherTtsListeners2 : () -> Set<TtsListener> {
    override fun invoke(): Set<TtsListener> {
        // A null listener cannot be stored; add(null) throws NullPointerException.
        return Collections.newSetFromMap<TtsListener>(ConcurrentHashMap())
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherTtsListeners2()
    }
}
