package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import java.io.File

/** What the app hands the recorder at init: its context, device safety, top page and its managers. */
interface AudioRecordServiceConfig {

    fun getContext(): Context

    fun isSafeDevice(): Boolean

    fun getFragmentActivity(): FragmentActivity?

    fun getBizManagers(): AudioRecordBizManagers

    /**
     * The app's side of the recorder. Each manager takes one listener of each kind (null lets go);
     * the recorder's dispatcher hands its events on to the recorder's parts.
     */
    interface AudioRecordBizManagers {

        fun getOnlineStateManager(): BizOnlineStateManager

        fun getOrderServingManager(): BizOrderServingManager

        fun getPassportManager(): BizPassportManager

        fun getViewService(): BizViewService?

        fun getAudioUploader(): BizAudioUploader

        /** Where recorded files wait for their upload. */
        fun getAudioDir(): File

        interface BizOnlineStateManager {
            fun isOnline(): Boolean

            /** Online, or recorded files still wait for their upload. */
            fun isOnlineOrCached(): Boolean

            fun checkAutoEndOff()

            fun setOnlineStateChangedListener(listener: OnlineStateChangedListener?)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            fun isServing(): Boolean

            fun getCurrentOrder(): BizOrder?

            fun setOrderOrStateChangedListener(listener: OrderOrStateChangedListener?)

            interface BizOrder {
                fun isFinished(): Boolean

                fun canRecord(): Boolean
            }

            interface OrderOrStateChangedListener {
                fun onOrderStateChanged(order: BizOrder)
            }

            interface TravelServingStateChangedListener {
                fun onServingStateChanged(isServing: Boolean)
            }
        }

        interface BizPassportManager {
            fun isLogin(): Boolean

            fun setLoginStateChangedListener(listener: LoginStateChangedListener?)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizViewService {
            fun createPermissionFloatCardView(context: Context): BizPermissionFloatCardView?

            fun showToast(msg: String)

            /** Shows a two-button dialog; null when none could be shown. */
            fun showDialog(
                activity: FragmentActivity, title: String, content: String?,
                positiveText: String, onPositive: () -> Unit,
                negativeText: String, onNegative: () -> Unit
            ): BizDialog?

            interface BizDialog {
                fun dismiss()
            }

            /** A card that tells why the mic is asked for, shown while the system asks. */
            interface BizPermissionFloatCardView {
                fun show(activity: FragmentActivity)

                fun dismiss()
            }
        }

        interface BizAudioUploader {
            /** Sends a recorded file to the config's upload URL. */
            fun upload(file: File, callback: UploadCallback?)

            interface UploadCallback {
                fun onSuccess(response: UploadResponse)

                fun onError()
            }

            /** The upload server's reply. */
            class UploadResponse : BaseNetResponse()
        }

        interface TtsService {
            /** Hears the app's speech start and end, so that a recording can tell it apart. */
            interface TtsListener {
                fun onTtsStateChanged(speaking: Boolean)
            }
        }
    }
}
