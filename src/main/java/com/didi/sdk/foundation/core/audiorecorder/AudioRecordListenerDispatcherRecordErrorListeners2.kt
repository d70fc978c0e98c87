/*
 * Hands out a separate empty set of record-error listeners on each call, open to concurrent
 * registration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherRecordErrorListeners2 :
    () -> Set<AudioRecordErrorListener> {
    override fun invoke(): Set<AudioRecordErrorListener> {
        // Removing a listener that was never added just returns false.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherRecordErrorListeners2()
    }
}
