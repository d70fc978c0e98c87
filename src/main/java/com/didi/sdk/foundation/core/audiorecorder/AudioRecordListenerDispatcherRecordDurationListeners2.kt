/*
 * Builds a new, empty, concurrent set of record-duration listeners every time the function object
 * is called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherRecordDurationListeners2 :
    () -> Set<AudioRecordDurationListener> {

    override fun invoke(): Set<AudioRecordDurationListener> {
        // Boolean is only the map's value slot; newSetFromMap needs an empty map, which a newly
        // created one always is.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener,
                Boolean>())
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherRecordDurationListeners2()
    }
}
