/*
 * Keeps one listener set per event kind and hands each event to every listener in its set, on the
 * thread that raised it. Recorder parts register through the add methods, and AudioRecordService
 * raises recorder events through the notify methods. Once attach(managers, true) has run, the
 * app's online, login and order managers call the three overridden methods, which are passed on
 * the same way. Each set is made on first use and kept for the dispatcher's life; nothing here
 * removes a listener.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.io.File

/**
 * The recorder's listener hub: one set per listener kind that the recorder's parts add to, each
 * made by its *Listeners2 initialiser on first use. It listens to the app's managers once and hands each event to its set.
 */
internal class AudioRecordListenerDispatcher : OnlineStateChangedListener, LoginStateChangedListener,
    OrderOrStateChangedListener {

    /**
     * Each property is a Kotlin lazy delegate, so its initialiser runs on the first read under
     * lazy's default lock. Two threads touching a set at the same moment still share one set.
     */
    private val uploadListeners by listenerSet(AudioRecordListenerDispatcherAudioUploadListeners2.instance)
    private val loginStateListeners by listenerSet(AudioRecordListenerDispatcherLoginStateListeners2.instance)
    private val micPermissionListeners by listenerSet(AudioRecordListenerDispatcherMicPermissionChangedListeners2.instance)
    private val onlineStateListeners by listenerSet(AudioRecordListenerDispatcherOnlineStateListeners2.instance)
    private val orderStateListeners by listenerSet(AudioRecordListenerDispatcherOrderOrStateListeners2.instance)
    private val durationListeners by listenerSet(AudioRecordListenerDispatcherRecordDurationListeners2.instance)
    private val errorListeners by listenerSet(AudioRecordListenerDispatcherRecordErrorListeners2.instance)
    private val recordStateListeners by listenerSet(AudioRecordListenerDispatcherRecordStateListeners2.instance)

    /** Listens to the app's managers (null: lets go of them). */
    fun attach(managers: AudioRecordBizManagers, attached: Boolean) {
        // takeIf yields this when attached is true and null otherwise, so the same three calls
        // either register this dispatcher with each manager or hand each one null.
        managers.getOnlineStateManager().setOnlineStateChangedListener(this.takeIf { attached })
        managers.getPassportManager().setLoginStateChangedListener(this.takeIf { attached })
        managers.getOrderServingManager().setOrderOrStateChangedListener(this.takeIf { attached })
    }

    /**
     * A set keeps one copy of each listener: adding one that is already present returns false, and
     * that listener still gets each event once.
     */
    fun addOnlineStateChangedListener(listener: OnlineStateChangedListener) = onlineStateListeners.add(listener)
    fun addLoginStateChangedListener(listener: LoginStateChangedListener) = loginStateListeners.add(listener)
    fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener) = orderStateListeners.add(listener)
    fun addAudioRecordStateListener(listener: AudioRecordStateListener) = recordStateListeners.add(listener)
    fun addAudioRecordErrorListener(listener: AudioRecordErrorListener) = errorListeners.add(listener)
    fun addAudioRecordDurationListener(listener: AudioRecordDurationListener) = durationListeners.add(listener)
    fun addAudioUploadListener(listener: AudioRecordUploadListener) = uploadListeners.add(listener)
    fun addMicPermissionListener(listener: MicPermissionCheckCallback) = micPermissionListeners.add(listener)

    /**
     * Reached only while attached; each event goes unchanged to every listener of its kind, and an
     * empty set drops it.
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) =
        onlineStateListeners.forEach { it.onOnlineStateChanged(isOnline, triggeredBySetOnline) }

    override fun onLoginStateChanged(isLogin: Boolean) = loginStateListeners.forEach { it.onLoginStateChanged(isLogin) }

    override fun onOrderStateChanged(order: BizOrder) = orderStateListeners.forEach { it.onOrderStateChanged(order) }

    /**
     * Start and stop go to the same state listeners, and granted and denied go to the same
     * permission listeners. The pause and resume methods of AudioRecordStateListener are never
     * called from here.
     */
    fun notifyRecordStart() = recordStateListeners.forEach { it.onAudioRecordStart() }
    fun notifyRecordStop() = recordStateListeners.forEach { it.onAudioRecordStop() }
    fun notifyRecordError(errCode: Int) = errorListeners.forEach { it.onError(errCode) }
    fun notifyRecordDuration(seconds: Int) = durationListeners.forEach { it.onDuration(seconds) }
    fun notifyUploadResult(file: File, success: Boolean) = uploadListeners.forEach { it.onUploadResult(file, success) }
    fun notifyMicPermissionGranted() = micPermissionListeners.forEach { it.onPermissionGranted() }
    fun notifyMicPermissionDenied() = micPermissionListeners.forEach { it.onPermissionDenied() }

    /**
     * The cast lets the add methods change the very set the initialiser made, so every later
     * notify on that kind sees the new listener.
     */
    private companion object {
        /** The initialisers' sets are concurrent ones, handed out read-only: listeners are added here. */
        fun <L> listenerSet(init: () -> Set<L>): Lazy<MutableSet<L>> = lazy { init() as MutableSet<L> }
    }
}
