/*
 * Wraps a supplier of the business view service so the recorder module can create a permission
 * float card, show toasts and show microphone-permission dialogs. The supplier is invoked again on
 * every call, and when it yields null each method does nothing and returns null. The four public
 * dialog variants differ only in their content string and button callbacks, and all go through one
 * private builder. That builder logs, reports the show and each button click to the mic permission
 * dialog callback, then runs the caller's callback. Only the trip-check variant also schedules a
 * timeout runnable once its dialog is shown.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers

/**
 *
 * @desc      : 其它业务接口代理实现
 */
internal class BizViewServiceDelegate(
    private val _acquireBizViewService: () -> BizViewService?
) {

    companion object {
        /**
         * 行程中提示弹窗的超时时长，毫秒数，即 180秒
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS = 180 * 1000L
    }

    /**
     * One Runnable per delegate, shared by every trip-check dialog it shows, so the same instance
     * is both posted and later removed by the button callbacks.
     */
    private val _tripDialogTimeoutTask: Runnable = Runnable {
        AudioRecordBizHolder.getMicPermissionDialogCallback().onTripDialogTimeout()
    }

    fun createPermissionFloatCardView(context: Context): BizPermissionFloatCardView? {
        // Null either when no service is available or when the service creates no card; the result
        // is logged in both cases.
        val fcv = _acquireBizViewService.invoke()?.createPermissionFloatCardView(context)
        AudioRecordBizHolder.getLogger().log(
            "BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：${fcv}"
        )
        return fcv
    }

    fun showToast(msg: String) {
        _acquireBizViewService.invoke()?.showToast(msg)
    }

    /**
     *
     * @param curPage       Activity
     * @param scene         业务场景
     * @param positiveBtnClickCallback  点击弹窗“去设置”按钮的回调
     * @param negativeBtnClickCallback  点击弹窗“取消”按钮的回调
     */
    private fun showPermissionDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        content: String?,
        positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    ): BizDialog? {
        val res = curPage.resources
        AudioRecordBizHolder.getLogger().log(
            "BizViewServiceDelegate -> 展示${MicPermissionChecker.getSceneName(scene)}-麦克风权限提醒弹窗"
        )
        // Null when the supplier gives no service; both button lambdas capture scene, so each
        // click is reported with the scene this dialog was shown for.
        val dialog = _acquireBizViewService.invoke()?.showDialog(
            curPage,
            res.getString(R.string.hh_mic_permission_tips_dialog_title),
            content,
            res.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
            {
                AudioRecordBizHolder.getLogger().log(
                    "BizViewServiceDelegate -> ${MicPermissionChecker.getSceneName(scene)}-麦克风权限提醒弹窗“去设置”按钮点击"
                )
                // The click is reported as positive (true) before the caller's callback runs, so
                // it is reported even when that callback is null.
                AudioRecordBizHolder.getMicPermissionDialogCallback()
                    .onDialogButtonClick(scene, true)
                positiveBtnClickCallback?.run()
            },
            res.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
            {
                AudioRecordBizHolder.getLogger().log(
                    "BizViewServiceDelegate -> ${MicPermissionChecker.getSceneName(scene)}-麦克风权限提醒弹窗“取消”按钮点击"
                )
                // Reported as negative (false); with a null negativeBtnClickCallback, a cancel
                // click only logs and reports.
                AudioRecordBizHolder.getMicPermissionDialogCallback()
                    .onDialogButtonClick(scene, false)
                negativeBtnClickCallback?.run()
            }
        )

        // Reported after showDialog returns, with false when no dialog was produced, for example
        // when the service supplier yields null.
        AudioRecordBizHolder.getMicPermissionDialogCallback()
            .onDialogShow(scene, dialog != null)

        return dialog
    }

    /**
     * 展示Start-Off的麦克风权限提醒弹窗
     */
    fun showStartOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val msg = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        // Cancel is wired to null, so pressing it closes nothing beyond what the service does
        // itself and only logs and reports the click.
        return showPermissionDialog(
            curPage,
            scene,
            msg,
            positiveBtnClickCallback = { positiveBtnClickListener?.run() },
            negativeBtnClickCallback = null
        )
    }

    /**
     * 展示Default的麦克风权限提醒弹窗
     */
    fun showDefaultDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val msg = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default)
        // Same wiring as the start-off dialog; only the content string differs.
        return showPermissionDialog(
            curPage,
            scene,
            msg,
            positiveBtnClickCallback = {
                positiveBtnClickListener?.run()
            },
            negativeBtnClickCallback = null
        )
    }

    /**
     * 展示AutoEnd-Off的麦克风权限提醒弹窗
     */
    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val msg = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        // Same wiring as the start-off dialog; only the content string differs.
        return showPermissionDialog(
            curPage,
            scene,
            msg,
            positiveBtnClickCallback = { positiveBtnClickListener?.run() },
            negativeBtnClickCallback = null
        )
    }

    /**
     * 展示行程检查的麦克风权限提醒弹窗，超时未处理时触发超时回调
     */
    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val res = curPage.resources
        val msg = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)

        // Posted once the dialog is shown. Only a button click removes it, so 180 s with no
        // click fires onTripDialogTimeout.
        return showPermissionDialog(
            curPage,
            scene,
            msg,
            positiveBtnClickCallback = {
                Schedulers.removeCallbacks(_tripDialogTimeoutTask)
                positiveBtnClickListener?.run()
            },
            negativeBtnClickCallback = {
                Schedulers.removeCallbacks(_tripDialogTimeoutTask)
            }
        )?.also {
            // Skipped when no dialog is returned, so onTripDialogTimeout can only follow a dialog
            // that was actually shown; the delay is 180 * 1000 = 180000 ms.
            Schedulers.postDelayed(_tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)
        }
    }
}
