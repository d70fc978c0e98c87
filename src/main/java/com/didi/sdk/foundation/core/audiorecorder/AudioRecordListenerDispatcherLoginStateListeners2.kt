/*
 * One shared factory object that returns a new, concurrently modifiable set of login-state
 * listeners on every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioRecordListenerDispatcherLoginStateListeners2 :
    () -> Set<LoginStateChangedListener> {

    override fun invoke(): Set<LoginStateChangedListener> {
        // Iterating the set is weakly consistent: changes made during a loop never throw
        // ConcurrentModificationException and may or may not be seen.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }

    companion object {
        @JvmField
        val instance = AudioRecordListenerDispatcherLoginStateListeners2()
    }
}
