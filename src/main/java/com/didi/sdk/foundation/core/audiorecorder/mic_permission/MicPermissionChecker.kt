/*
 * Decides whether the app holds the microphone permission, reacts when it does not, and keeps
 * checking in the background while the driver is logged in and online or serving an order. Public
 * entry points and listener callbacks map a scene to one of the internal scenes 1, 2 or 3. They
 * then resolve a FragmentActivity and route the result through a CheckCallbackDelegate. That
 * delegate shares a grant state across all instances, so a tips dialog and the listener broadcast
 * fire only when the state changes or a caller forces them. A single Runnable re-posts itself
 * every ten seconds until canCheckPermission fails or a state change stops it.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckScene
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ToolsUtils
import java.lang.ref.SoftReference

/**
 * Registers itself as five kinds of listener on construction, so one instance reacts to online,
 * login, order and recording events for the whole process.
 */
internal class MicPermissionChecker(
    private val _acquireTopActivity: () -> FragmentActivity?,
    private val _passportManager: BizPassportManagerDelegate,
    private val _onlineStateManager: BizOnlineStateManagerDelegate,
    private val _orderServingManager: BizOrderServingManagerDelegate,
    private val _bizViewService: BizViewServiceDelegate
) : BizOnlineStateManager.OnlineStateChangedListener,
    BizPassportManager.LoginStateChangedListener,
    AudioRecordStateListener, AudioRecordErrorListener,
    BizOrderServingManager.OrderOrStateChangedListener {

    /**
     * Keys for the shared grant state kept in CheckCallbackDelegate.curGrantState; UNKNOWN makes
     * the first check differ from any real result, so that check is always delivered.
     */
    companion object {
        private const val PERMISSION_STATE_UNKNOWN = 0
        private const val PERMISSION_STATE_GRANTED = 1
        private const val PERMISSION_STATE_DENIED = 2

        /**
         * 轮询麦克风授权状态间隔
         */
        private const val PERMISSION_CHECK_INTERVAL = 10 * 1000L

        /**
         * 录音启动失败时回调的errCode列表
         */
        private val ERROR_CODE_OF_START_RECORD = arrayOf(15, 5, 6, 7, 8)

        /**
         * Opens the app settings page; the lambda handed to ToolsUtils shows the localized
         * go-to-settings hint through the caller's toast function.
         */
        @JvmStatic
        fun openMicPermissionSettings(context: Context, showToast: (String) -> Unit) {
            ToolsUtils.openAppSettings(context) {
                showToast(context.getString(R.string.hh_mic_permission_tips_go_settings))
            }
        }

        /**
         * Gives readable names to the external scene values for log lines only; no decision
         * depends on these strings.
         */
        internal fun getSceneName(scene: Int): String {
            return when (scene) {
                0 -> "默认场景"
                1 -> "出车前拦截场景"
                2 -> "听单中场景（无订单服务）"
                3 -> "订单服务中场景"
                4 -> "行程结束场景"
                5 -> "H5调用场景"
                else -> "未知场景"
            }
        }

        /**
         * Names the scenes as mapScene returns them; a scene of 0 that passes through mapScene
         * unchanged logs under the fallback name.
         */
        internal fun getInternalSceneName(scene: Int): String {
            return when (scene) {
                1 -> "出车前拦截映射场景"
                2 -> "听单中映射场景（无订单服务）"
                3 -> "订单服务中映射场景"
                else -> "未知映射场景"
            }
        }

        fun logError(msg: String, throwable: Throwable? = null) {
            AudioRecordBizHolder.getLogger().error("MicPermissionChecker -> $msg", throwable)
        }
    }

    /**
     * The Runnable is built once and reused, so Schedulers.removeCallbacks matches the exact
     * instance that postDelayed queued and can cancel it.
     */
    private val checkTask by lazy {
        Runnable {
            this.pollMicPermission()
        }
    }

    init {
        AudioRecordBizHolder.getListenerManager().addOnlineStateChangedListener(this)
        AudioRecordBizHolder.getListenerManager().addLoginStateChangedListener(this)
        AudioRecordBizHolder.getListenerManager().addAudioRecordStateListener(this)
        AudioRecordBizHolder.getListenerManager().addAudioRecordErrorListener(this)
        AudioRecordBizHolder.getListenerManager().addOrderOrStateChangedListener(this)
    }

    /**
     * Only reads the current permission and reacts to it without a system prompt; with forceNotify
     * false, a dialog and listener broadcast follow only if the shared state changed.
     */
    fun checkMicPermission(@MicPermissionCheckScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val mappedScene = mapScene(scene)
        val currentScene = getInternalSceneName(mappedScene)
        val startTrip = getSceneName(scene)
        logError("触发检查麦克风权限：scene = ${startTrip}, mappedScene = $currentScene, callback = $callback")
        doCheckPermission(mappedScene, curPage, callback, false)
    }

    /**
     * Unlike checkMicPermission, this asks the system through MicPermissionCheckFragment and
     * forces notification, so the dialog and listeners fire even when the result repeats the last
     * one.
     */
    fun requestMicPermission(@MicPermissionCheckScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val mappedScene = mapScene(scene)
        val logger = AudioRecordBizHolder.getLogger()
        val startTrip = getSceneName(scene)
        val currentScene = getInternalSceneName(mappedScene)
        val currentActivity = curPage?.javaClass?.name
        logger.log("触发请求麦克风权限：scene = $startTrip, mappedScene = $currentScene, callback = $callback, curPage = $currentActivity")
        performRequestMicPermission(mappedScene, curPage, callback, true)
    }

    private fun stopCheckTask() {
        logError("停止定时任务（轮训麦克风授权状态）")
        Schedulers.removeCallbacks(checkTask)
    }

    /**
     * Gate for the polling loop: login is always required. With ExtendRecordControlApollo off,
     * being offline passes only while serving an order whose current order can record, and a null
     * current order counts as recordable. With it on, isOnlineOrCached alone decides.
     */
    private fun canCheckPermission(): Boolean {
        if (!_passportManager.isLogin()) {
            logError("不能check麦克风授权状态（未登录）")
            return false
        }
        if (!ExtendRecordControlApollo.isEnabled()) {
            if (!_onlineStateManager.isOnline()) {
                if (!_orderServingManager.isServing()) {
                    logError("不能check麦克风授权状态（未出车&未服务）")
                    return false
                } else {
                    val currentOrder = _orderServingManager.getCurrentOrder()
                    if (currentOrder != null && !currentOrder.canRecord()) {
                        logError("不能check麦克风授权状态（未出车&服务中&当前订单不能录音）")
                        return false
                    }
                }
            }
        } else {
            if (!_onlineStateManager.isOnlineOrCached()) {
                logError("不能check麦克风授权状态（没有缓存）/没出车")
                return false
            }
        }
        return true
    }

    private fun startCheckTask() {
        logError("开始定时任务（轮训麦克风授权状态）")
        // One polling chain at a time: a start while one runs restarts it.
        Schedulers.removeCallbacks(checkTask)
        Schedulers.postDelayed(checkTask, PERMISSION_CHECK_INTERVAL)
    }

    /**
     * 外部场景映射为内部场景：1 出车前拦截，2 听单中（无订单服务），3 订单服务中
     */
    @InternalMicPermisCheckScene
    private fun mapScene(@MicPermissionCheckScene scene: Int): Int = when (scene) {
        // H5 scene picks by live state: serving wins, so a serving driver maps to 3 even when
        // online, else online gives 2, else 1.
        5 -> {
            when {
                _orderServingManager.isServing() -> 3
                _onlineStateManager.isOnline() -> 2
                else -> 1
            }
        }
        // Trip-end scene maps to 2 if still online and to 1 otherwise; every other value,
        // including 0, passes through unchanged.
        4 -> {
            if (_onlineStateManager.isOnline()) {
                2
            } else {
                1
            }
        }
        else -> scene
    }

    /**
     * 轮询麦克风授权状态（10秒间隔）
     */
    private fun pollMicPermission() {
        // Runs on the Schedulers thread every ten seconds; returning early without re-posting is
        // what ends the chain.
        logError("麦克风授权状态轮训任务触发")
        val canCheckPermission = canCheckPermission()
        if (!canCheckPermission) {
            logError("麦克风授权状态轮训任务取消")
            return
        }
        // The scene follows live order state, and passing null as the callback means only the
        // shared delegate state and listeners see the result.
        val scene = if (_orderServingManager.isServing()) {
            3
        } else {
            2
        }
        doCheckPermission(scene, _acquireTopActivity(), null, false)
        logError("麦克风授权状态轮训任务触发 -> 继续轮训")
        // The re-post comes after the check, so the gap is ten seconds between one check's end and
        // the next start.
        Schedulers.postDelayed(checkTask, PERMISSION_CHECK_INTERVAL)
    }

    /**
     * 执行检查并弹框
     */
    private fun doCheckPermission(@InternalMicPermisCheckScene scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?, isForceNotify: Boolean) {
        // An explicit page wins over the top activity; with neither, the caller is told denied
        // directly and the shared state, dialogs and listeners stay untouched.
        val finalPage = activity ?: _acquireTopActivity()
        if (finalPage == null) {
            logError("取消触发检查麦克风权限（当前FragmentActivity页面为空）：scene = ${getInternalSceneName(scene)}, callback = $callback")
            callback?.onPermissionDenied()
            return
        }
        val startTrip = getInternalSceneName(scene)
        val currentActivity = finalPage::class.java.name
        logError("检查麦克风权限：scene = $startTrip, callback = $callback, isForceNotify = $isForceNotify, finalPage = $currentActivity")
        // The caller's callback is wrapped so that every result also updates the shared grant
        // state and may show a dialog.
        val everyCallback = createCallbackDelegate(scene, isForceNotify, callback, finalPage)
        if (hasMicPermission()) {
            everyCallback.onPermissionGranted()
        } else {
            everyCallback.onPermissionDenied()
        }
    }

    /**
     * 执行请求弹框
     */
    private fun performRequestMicPermission(@InternalMicPermisCheckScene scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?, isForceNotify: Boolean) {
        // Same page fallback as doCheckPermission; a missing page reports denied to the caller
        // without asking the system.
        val finalPage = activity ?: _acquireTopActivity()
        if (finalPage == null) {
            logError("取消触发请求麦克风权限（当前页面非FragmentActivity）：scene = ${getInternalSceneName(scene)}, callback = $callback")
            callback?.onPermissionDenied()
            return
        }
        val startTrip = getInternalSceneName(scene)
        val currentActivity = finalPage::class.java.name
        logError("请求麦克风权限：scene = $startTrip, callback = $callback, isForceNotify = $isForceNotify, finalPage = $currentActivity")
        // The trailing lambda, when invoked, builds the permission float card on finalPage through
        // the view service.
        MicPermissionCheckFragment.requestMicPermission(scene, finalPage, createCallbackDelegate(scene, isForceNotify, callback, finalPage)) {
            _bizViewService.createPermissionFloatCardView(finalPage)
        }
    }

    /**
     * Reads the permission against the application context, so the answer does not depend on which
     * page is on top.
     */
    fun hasMicPermission(): Boolean {
        val hasPermission = MicPermissionCheckFragment.hasMicPermission(AudioRecordBizHolder.getAppContext())
        logError("查询麦克风权限：$hasPermission")
        return hasPermission
    }

    /**
     * Closes whichever tips dialog a delegate last showed, if it is still held by its
     * SoftReference.
     */
    internal fun dismissTipsDialog() {
        CheckCallbackDelegate.dismissLatestTipsDialog()
    }

    private fun createCallbackDelegate(@InternalMicPermisCheckScene scene: Int, forceNotify: Boolean, callback: MicPermissionCheckCallback?, activity: FragmentActivity): MicPermissionCheckCallback {
        return CheckCallbackDelegate(scene, forceNotify, callback, activity, _bizViewService, _onlineStateManager)
    }

    /**
     * Going online triggers a forced check in scene 2 when the change was manual or no order is
     * being served, then restarts polling in every online case. Going offline stops polling only
     * when no order is served and, with ExtendRecordControlApollo on, only if isOnlineOrCached is
     * also false.
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        logError("${if (triggeredBySetOnline) "手动" else "自动"}${if (isOnline) "出车" else "收车"}成功")
        if (isOnline) {
            if (triggeredBySetOnline || !_orderServingManager.isServing()) {
                val currentPage = _acquireTopActivity()
                // 听单中映射场景
                doCheckPermission(2, currentPage, null, true)
            }
            startCheckTask()
        } else {
            if (!_orderServingManager.isServing()) {
                if (ExtendRecordControlApollo.isEnabled()) {
                    if (!_onlineStateManager.isOnlineOrCached()) {
                        stopCheckTask()
                    }
                } else {
                    stopCheckTask()
                }
            }
        }
    }

    /**
     * Login plus isOnlineOrCached runs an unforced scene-2 check and starts polling; any other
     * combination, including logout, stops polling.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        val isOnlineAndCached = _onlineStateManager.isOnlineOrCached()
        logError("账户${if (isLogin) "已登录" else "已退登"}(${if (isOnlineAndCached) "无录音缓存/已出车" else "有录音缓存/已收车"})")
        if (isLogin && isOnlineAndCached) {
            val currentPage = _acquireTopActivity()
            // 听单中映射场景
            doCheckPermission(2, currentPage, null, false)
            startCheckTask()
        } else {
            stopCheckTask()
        }
    }

    /**
     * Only the listed start-failure codes count, and only outside a phone call, since a call can
     * hold the microphone; those failures are handled as a missing permission with a forced
     * scene-3 check.
     */
    override fun onError(errNo: Int) {
        if (ERROR_CODE_OF_START_RECORD.contains(errNo) && !CallStateReceiver.isInCall(AudioRecordBizHolder.getAppContext())) {
            val currentPage = _acquireTopActivity()
            // Unlike doCheckPermission's own fallback, a missing page here ends handling with no
            // callback and no state change.
            if (currentPage == null) {
                logError("录音启动失败(errCode=${errNo})，当做无麦克风权限处理 -> 当前页面为空，取消处理")
                return
            }
            logError("录音启动失败(errCode=${errNo})，当做无麦克风权限处理")
            // 订单服务中映射场景
            doCheckPermission(3, currentPage, null, true)
        }
    }

    /**
     * Only orders still in progress that can record restart polling; a finished order leaves the
     * current task as it is.
     */
    override fun onOrderStateChanged(order: BizOrder) {
        if (!order.isFinished() && order.canRecord()) {
            logError("订单or服务状态变化（未完单） -> 触发轮训麦克风权限任务")
            startCheckTask()
        }
    }

    override fun onAudioRecordStart() {
        startCheckTask()
    }

    /**
     * Pause can only stop polling and never starts it; the conditions match the offline and
     * not-serving branches of canCheckPermission.
     */
    override fun onAudioRecordPause() {
        if (!ExtendRecordControlApollo.isEnabled()) {
            if (!_orderServingManager.isServing() && !_onlineStateManager.isOnline()) {
                stopCheckTask()
            }
        } else {
            if (!_onlineStateManager.isOnlineOrCached()) {
                stopCheckTask()
            }
        }
    }

    /**
     * Same stop rule as onAudioRecordPause, applied on resume.
     */
    override fun onAudioRecordResume() {
        if (!ExtendRecordControlApollo.isEnabled()) {
            if (!_orderServingManager.isServing() && !_onlineStateManager.isOnline()) {
                stopCheckTask()
            }
        } else {
            if (!_onlineStateManager.isOnlineOrCached()) {
                stopCheckTask()
            }
        }
    }

    /**
     * Both start and stop of recording restart the ten-second chain, which then keeps itself alive
     * only while canCheckPermission passes.
     */
    override fun onAudioRecordStop() {
        startCheckTask()
    }

    /**
     * Wraps one check's callback; the caller is always notified first, then updateGrantState
     * decides whether the shared side effects run.
     */
    private class CheckCallbackDelegate(
        @InternalMicPermisCheckScene private val scene: Int,
        private val forceNotify: Boolean,
        private val callback: MicPermissionCheckCallback?,
        private val curPage: FragmentActivity,
        private val bizViewService: BizViewServiceDelegate,
        private val onlineStateManager: BizOnlineStateManagerDelegate
    ) : MicPermissionCheckCallback {

        companion object {

            /**
             * Shared by every delegate in the process, so a result from polling can suppress a
             * later unforced result from an explicit check if it matches.
             */
            var curGrantState = PERMISSION_STATE_UNKNOWN

            /**
             * Held softly so a dismissed or collected dialog is not kept alive; get() may return
             * null, which dismissLatestTipsDialog tolerates.
             */
            private var latestTipsDialog: SoftReference<BizDialog?>? = null

            fun dismissLatestTipsDialog() {
                latestTipsDialog?.get()?.dismiss()
                latestTipsDialog = null
            }
        }

        override fun onPermissionGranted() {
            logError("${getInternalSceneName(scene)}麦克风权限状态：已授权")
            callback?.onPermissionGranted()
            updateGrantState(true)
        }

        override fun onPermissionDenied() {
            logError("${getInternalSceneName(scene)}麦克风权限状态：已禁止")
            callback?.onPermissionDenied()
            updateGrantState(false)
        }

        /**
         * Example: state is DENIED and an unforced poll returns denied, so nothing further
         * happens; the same result with forceNotify true shows the dialog and broadcasts again.
         */
        private fun updateGrantState(isGranted: Boolean) {
            val state = if (isGranted) {
                PERMISSION_STATE_GRANTED
            } else {
                PERMISSION_STATE_DENIED
            }
            val sameSame = (!forceNotify && curGrantState == state)
            if (sameSame) {
                logError("取消批量回调麦克风权限状态（未变化：$isGranted，且非强制回调）:${getInternalSceneName(scene)}")
            } else {
                curGrantState = state
                showTipsDialog(isGranted)
                notifyListeners(isGranted)
            }
        }

        private fun showTipsDialog(isGranted: Boolean) {
            // Any earlier dialog is closed first, so a grant result clears a stale denial dialog
            // before the early return.
            dismissLatestTipsDialog()
            if (isGranted) {
                return
            }
            val bizViewServiceDelegate = this
            val dialog = when (scene) {
                0 -> bizViewService.showDefaultDialog(curPage, scene) {
                    showTipsForScene0(bizViewServiceDelegate)
                }
                // The auto end-off check runs before the dialog is built, so it happens even if no
                // dialog results.
                2 -> {
                    onlineStateManager.checkAutoEndOff()
                    bizViewService.showAutoEndOffDialog(curPage, scene) {
                        showTipsForScene2(bizViewServiceDelegate)
                    }
                }
                1 -> bizViewService.showStartOffDialog(curPage, scene) {
                    showTipsForScene1(bizViewServiceDelegate)
                }
                // The scene-3 action asks for the permission through the fragment and also opens
                // the settings page.
                3 -> bizViewService.showTripCheckDialog(curPage, scene) {
                    requestPermission(bizViewServiceDelegate)
                }
                else -> null
            }
            // An unknown scene stores a reference to null, which still replaces the previous
            // reference.
            latestTipsDialog = SoftReference(dialog)
        }

        private fun notifyListeners(isGranted: Boolean) {
            // Listener notifications are posted to the main thread, since updateGrantState can run
            // on the polling thread.
            Schedulers.runOnMainThread {
                if (isGranted) {
                    AudioRecordBizHolder.getListenerManager().notifyMicPermissionGranted()
                } else {
                    AudioRecordBizHolder.getListenerManager().notifyMicPermissionDenied()
                }
            }
        }

        /**
         * The parameter is the delegate itself, passed in from showTipsDialog; its page and view
         * service supply the settings target and toast.
         */
        private fun showTipsForScene0(curPage: MicPermissionChecker.CheckCallbackDelegate) {
            openMicPermissionSettings(curPage.curPage) {
                curPage.bizViewService.showToast(it)
            }
        }

        private fun showTipsForScene1(curPage: MicPermissionChecker.CheckCallbackDelegate) {
            openMicPermissionSettings(curPage.curPage) {
                curPage.bizViewService.showToast(it)
            }
        }

        private fun showTipsForScene2(curPage: MicPermissionChecker.CheckCallbackDelegate) {
            openMicPermissionSettings(curPage.curPage) {
                curPage.bizViewService.showToast(it)
            }
        }

        /**
         * Passes the delegate as the request callback, so the outcome flows back through
         * onPermissionGranted or onPermissionDenied and updates the shared state.
         */
        private fun requestPermission(curPage: MicPermissionChecker.CheckCallbackDelegate) {
            MicPermissionCheckFragment.startRequestMicPermission(curPage.scene, curPage.curPage, curPage, AudioRecordBizHolder.getLogger())
            openMicPermissionSettings(curPage.curPage) {
                curPage.bizViewService.showToast(it)
            }
        }
    }

    /**
     * Marks values in the internal scene range returned by mapScene and used by the check paths
     * and dialogs.
     */
    internal annotation class InternalMicPermisCheckScene
}
