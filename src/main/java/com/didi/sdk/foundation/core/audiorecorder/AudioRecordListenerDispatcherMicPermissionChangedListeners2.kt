/*
 * Acts as a () -> Set function that produces a new, empty, concurrently modifiable set of mic
 * permission callbacks on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherMicPermissionChangedListeners2 :
    () -> Set<MicPermissionCheckCallback> {
    override fun invoke(): Set<MicPermissionCheckCallback> {
        return Collections.newSetFromMap<MicPermissionCheckCallback>(
            ConcurrentHashMap()
        )
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherMicPermissionChangedListeners2()
    }
}
