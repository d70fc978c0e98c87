/*
 * Links the trip recorder to the app. loadRecordConfig parses the recorder config on a worker
 * thread and passes it to the callback. BizRecordHolder takes that config and wraps the app's
 * online state, sign-in, serving state, dialogs and network in the manager interfaces the recorder
 * asks for. Each manager keeps at most one listener. It is registered with the app service while
 * that listener is non-null, and passing null unregisters it.
 */
package com.peltelin.driver.init.audiorecorder

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.LoginState
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.serving.state.ServingState
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ToolsUtils
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import java.io.File

/** The app's side of the trip recorder: loads its config and gives it the app's states, dialogs and uploads. */
class FoundationAudioRecorder private constructor() {

    /**
     * There is no failure callback, because a missing or broken config is replaced by the
     * defaults.
     */
    interface LoadRecordConfigCallback {
        fun onSucceed(recordConfig: BizAudioRecordConfig)
    }

    /** A loaded recorder config (RecordServiceProvider's AudioRecordConfig is one). */
    interface BizAudioRecordConfig {
        /**
         * A null or empty URL makes every upload fail at once.
         */
        fun getUploadUrl(): String?
    }

    companion object {
        /** Remote config whose param "config" holds the recorder config as JSON. */
        const val RECORD_CONFIG_TOGGLE = "hhdriver_audio_record_config"

        /**
         * Parses the config off the main thread (the defaults when there is none or it is broken) and
         * hands it over on the main thread, unless the app that asked has ended meanwhile.
         */
        @JvmStatic
        fun loadRecordConfig(callback: LoadRecordConfigCallback) {
            // The app is captured before the task runs so the later check can compare it by
            // identity (===).
            val app = ApplicationHolder.getInstance().app
            Schedulers.workerExecutor().execute {
                // The config center is read inside the worker task, so the lookup stays off the
                // main thread.
                val json = ConfigCenter.getInstance().get(RECORD_CONFIG_TOGGLE).params.getString("config", "")
                // Only a RuntimeException from parsing is caught. The elvis covers the whole try,
                // so a parse that returns null also falls back to the defaults.
                val config = try {
                    AudioRecordConfig.fromJson2(json)
                } catch (e: RuntimeException) {
                    null
                } ?: AudioRecordConfig.createDefault()
                Schedulers.post { if (ApplicationHolder.getInstance().app === app) callback.onSucceed(config) }
            }
        }
    }

    /** The managers over the app's sign-in, online state, served order, dialogs and network. */
    class BizRecordHolder(private val recordConfig: BizAudioRecordConfig) : AudioRecordBizManagers {

        /**
         * One object is both the recorder's manager and the online service's listener, so the same
         * instance is added and removed.
         */
        private val onlineStateManager = object : BizOnlineStateManager, OnlineStateBusinessServiceProvider.OnlineStateListener2 {
            private var listener: BizOnlineStateManager.OnlineStateChangedListener? = null
            override fun isOnline() = OnlineStateBusinessService.getInstance().isOnline
            // True when online, or when the audio dir still holds entries: offline with two files
            // gives true. A null list() counts as empty.
            override fun isOnlineOrCached() = isOnline() || !getAudioDir().list().isNullOrEmpty()
            override fun checkAutoEndOff() = AudioRecorderInitHelper.info("mic off while listening for orders, online = ${isOnline()}")
            override fun setOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener?) {
                this.listener = listener
                // A non-null listener subscribes this adapter to the online service; null
                // unsubscribes it.
                if (listener != null) OnlineStateBusinessService.getInstance().addListener(this)
                else OnlineStateBusinessService.getInstance().removeListener(this)
            }

            // Start-off reports online as true; end-off below reports false.
            override fun onStartOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
                listener?.onOnlineStateChanged(true, triggeredBySetOnline)
            }

            override fun onEndOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
                listener?.onOnlineStateChanged(false, triggeredBySetOnline)
            }

            // Failed switches are ignored, so the recorder only hears about changes that
            // succeeded.
            override fun onStartOffFailed(triggeredBySetOnline: Boolean) {}
            override fun onEndOffFailed(triggeredBySetOnline: Boolean) {}
        }

        /**
         * Same pattern as the online manager: a non-null listener registers with LoginState, null
         * removes it.
         */
        private val passportManager = object : BizPassportManager, LoginState.LoginListener {
            private var listener: BizPassportManager.LoginStateChangedListener? = null
            override fun isLogin() = UserSession.getInstance().isLogin
            override fun setLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener?) {
                this.listener = listener
                if (listener != null) LoginState.addListener(this) else LoginState.removeListener(this)
            }

            override fun onLoginStateChanged(isLogin: Boolean) {
                listener?.onLoginStateChanged(isLogin)
            }
        }

        private val orderServingManager = object : BizOrderServingManager, ServingState.Listener {
            private var orderListener: BizOrderServingManager.OrderOrStateChangedListener? = null
            override fun isServing() = ServingState.getInstance().isServing
            // With no order id there is no current order (null). Otherwise it is a snapshot of
            // finished and canRecord taken at call time.
            override fun getCurrentOrder(): BizOrderServingManager.BizOrder? =
                ServingState.getInstance().takeIf { it.orderId != null }?.let { ServedOrder(it.isFinished, it.canRecord()) }

            override fun setOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener?) {
                orderListener = listener
                follow()
            }

            // Called on every set, so the registration follows whether a listener is present.
            private fun follow() {
                if (orderListener != null) ServingState.getInstance().addListener(this)
                else ServingState.getInstance().removeListener(this)
            }

            // The passed state is not used; the singleton is read again, and changes with no order
            // id are not forwarded.
            override fun onServingStateChanged(state: ServingState) {
                getCurrentOrder()?.let { orderListener?.onOrderStateChanged(it) }
            }
        }

        /**
         * Holds values fixed when it was made, so later serving changes do not alter an order
         * already handed out.
         */
        private class ServedOrder(private val finished: Boolean, private val recordable: Boolean) : BizOrderServingManager.BizOrder {
            override fun isFinished() = finished
            override fun canRecord() = recordable
        }

        private val viewService = object : BizViewService {
            override fun createPermissionFloatCardView(context: Context): BizViewService.BizPermissionFloatCardView = FloatCard()

            override fun showToast(msg: String) = ToastService.getInstance().showToast(msg)

            override fun showDialog(
                activity: FragmentActivity, title: String, content: String?,
                positiveText: String, onPositive: () -> Unit, negativeText: String, onNegative: () -> Unit
            ): BizViewService.BizDialog? {
                // No dialog (null) when the activity cannot host one: it is invalid, or its
                // fragment state is already saved.
                if (ToolsUtils.isInvalidActivity(activity) || activity.supportFragmentManager.isStateSaved) return null
                // The positive button is primary and carries action 1, the negative carries action
                // 2. The click listener receives these action values.
                val info = DialogInfo.Builder().setTitle(title).setMessage(content)
                    .addButton(DialogInfo.DialogButtonInfo.Builder().setAction(1).setPrimary(true).setText(positiveText).build())
                    .addButton(DialogInfo.DialogButtonInfo.Builder().setAction(2).setText(negativeText).build())
                    .build()
                val click = DialogClickListener(Runnable { onPositive() }, Runnable { onNegative() })
                // The handle from DialogManager is wrapped so the recorder gets a BizDialog.
                return DialogDismissCallback(DialogManager.getInstance().showDialog(activity, info) { action, code, extra ->
                    click.onClick(action, code, extra)
                })
            }
        }

        /** A strip across the top of the page with the reason for the mic. */
        private class FloatCard : BizViewService.BizPermissionFloatCardView {
            /**
             * Kept so dismiss can remove the exact view that show added.
             */
            private var view: TextView? = null

            override fun show(activity: FragmentActivity) {
                val card = TextView(activity).apply {
                    setText(R.string.hh_mic_permission_float_card)
                    setTextColor(Color.WHITE)
                    setBackgroundColor(Color.rgb(0x33, 0x33, 0x33))
                    // setPadding takes pixels, not dp.
                    setPadding(32, 24, 32, 24)
                }
                (activity.window.decorView as ViewGroup).addView(card, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
                view = card
            }

            override fun dismiss() {
                // After the first dismiss view is null, so a second call does nothing.
                view?.let { (it.parent as? ViewGroup)?.removeView(it) }
                view = null
            }
        }

        private val audioUploader = object : BizAudioUploader {
            override fun upload(file: File, callback: BizAudioUploader.UploadCallback?) {
                val url = recordConfig.getUploadUrl()
                // Without a URL no request is made and the caller gets onError.
                if (url.isNullOrEmpty()) {
                    callback?.onError()
                    return
                }
                // The whole file is read into memory and Base64-encoded without line breaks, which
                // grows it by about 4/3: 3 bytes become 4 characters.
                val param = NetParam.Builder().setBaseUrl(url)
                    .addParam("file_name", file.name)
                    .addParam("audio", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
                    .build()
                // A null return from request counts as a failure and calls onError.
                NetRequestManager.getInstance().request(param, BizUploadCallback(callback)) ?: callback?.onError()
            }
        }

        override fun getOnlineStateManager(): BizOnlineStateManager = onlineStateManager
        override fun getOrderServingManager(): BizOrderServingManager = orderServingManager
        override fun getPassportManager(): BizPassportManager = passportManager
        override fun getViewService(): BizViewService = viewService
        override fun getAudioUploader(): BizAudioUploader = audioUploader
        /**
         * A new AudioDirProvider is made on each call; isOnlineOrCached reads it through this
         * method.
         */
        override fun getAudioDir(): File = AudioDirProvider()
    }
}
