/*
 * Each invocation of this factory builds a fresh, empty set of upload listeners that several
 * threads can add to and remove from at the same time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherAudioUploadListeners2 :
    () -> Set<AudioRecordUploadListener> {
    override fun invoke(): Set<AudioRecordUploadListener> {
        // Adding null throws, since ConcurrentHashMap refuses null keys.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherAudioUploadListeners2()
    }
}
