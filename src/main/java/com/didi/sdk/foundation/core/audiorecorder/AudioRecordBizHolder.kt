package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import android.util.Log
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/** What the recorder's parts share once AudioRecordService is inited: the app's config, the listener hub, the log. */
internal object AudioRecordBizHolder {

    private const val TAG = "AudioRecorder"

    private lateinit var serviceConfig: AudioRecordServiceConfig

    private var listenerManager = AudioRecordListenerDispatcher()

    /** Takes the app's config and a new listener hub. */
    fun init(config: AudioRecordServiceConfig) {
        serviceConfig = config
        listenerManager = AudioRecordListenerDispatcher()
    }

    fun getAppContext(): Context = serviceConfig.getContext()

    fun getBizManagers(): AudioRecordServiceConfig.AudioRecordBizManagers = serviceConfig.getBizManagers()

    fun getListenerManager(): AudioRecordListenerDispatcher = listenerManager

    fun getLogger(): RecordLogger = RecordLogger

    fun getMicPermissionDialogCallback(): MicPermissionDialogCallback = MicPermissionDialogCallback

    object RecordLogger {
        fun log(msg: String) {
            Log.i(TAG, msg)
        }

        fun error(msg: String, throwable: Throwable? = null) {
            Log.e(TAG, msg, throwable)
        }
    }

    /** Hears what became of the mic permission dialogs. */
    object MicPermissionDialogCallback {
        fun onDialogShow(scene: Int, shown: Boolean) = RecordLogger.log("mic dialog of scene $scene shown: $shown")

        fun onDialogButtonClick(scene: Int, positive: Boolean) =
            RecordLogger.log("mic dialog of scene $scene: ${if (positive) "go to settings" else "cancel"}")

        /** The trip dialog stood unanswered for its time: it closes. */
        fun onTripDialogTimeout() {
            RecordLogger.log("mic dialog of the trip timed out")
            AudioRecordService.getInstance().dismissTipsDialog()
        }
    }
}
