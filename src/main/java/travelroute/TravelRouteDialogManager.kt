/*
 * Fetches route data for a travel id and shows it in at most one dialog on the current top
 * activity. requestRoute shows a loading indicator, queries through SfcTravelRequests, hides the
 * indicator in either callback, then hands a successful model to showRouteDialog or toasts the
 * error message. The open dialog is kept in currentDialog inside this singleton, so every caller
 * shares one slot; the dialog's dismiss listener and dismissDialog both clear it.
 */
package travelroute

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ToolsUtils

import routedialog.RouteDialogFragment
import sfc.SfcTravelRequests

object TravelRouteDialogManager {

    // region logger
    const val logTag = "TravelRouteDialogManager -> "
    // endregion

    @JvmStatic
    fun requestRoute(travelId: String?) {
        // Null or empty ids return before loading is shown, so no indicator is left without a
        // matching hide.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        LoadingHelper.getInstance().showLoading()
        val sfcTravelRequests = SfcTravelRequests()
        sfcTravelRequests.queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LoadingHelper.getInstance().hideLoading()
                ToastHelper.getInstance().showToast(response?.errmsg)
            }

            override fun onReceiveResponse(id: String?, response: SFCQueryRouteResponse?) {
                LoadingHelper.getInstance().hideLoading()
                // Needs both a dialog model and errno 0; a nonzero errno or a missing model falls
                // through to the toast.
                if (response?.getRouteDialogModel() != null && response.errno == 0) {
                    // travelId passed the emptiness check, so toString yields the id itself and
                    // never the text "null".
                    showRouteDialog(travelId.toString(), response.getRouteDialogModel())
                } else {
                    ToastHelper.getInstance().showToast(response?.errmsg)
                }
            }
        })
    }

    /**
     * 缓存的弹窗, 用于关闭弹窗
     */
    private var currentDialog: RouteDialogFragment? = null

    private fun showRouteDialog(travelId: String, model: SFCRouteDialogModel) {
        // 检测是否有弹窗正在显示中
        if (null != currentDialog && currentDialog?.isShowing == true) {
            LogManager.l().log(logTag, "HomeDmcCenterDialogFragment isShowing")
            return
        }

        // 如果当前操作的页面已摧毁，不再弹出
        val topActivity = ApplicationHolder.getInstance().getTopActivity()
        if (ToolsUtils.isInvalidActivity(topActivity)) {
            LogManager.l().log(logTag, "HomeDmcCenterDialogFragment topActivity is illegal")
            return
        }

        // 获取FRAGMENT-MANAGER
        val formActivity: FragmentActivity? = topActivity as? FragmentActivity
        // The safe cast yields null for a non-FragmentActivity, which leads to the same return as
        // a missing manager.
        val fragmentManager = formActivity?.supportFragmentManager
        if (null == fragmentManager) {
            LogManager.l().log(logTag, "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null")
            return
        }

        // 显示弹窗
        val dialog = RouteDialogFragment.create(travelId, model)
        dialog.setDismissListener(object : RouteDialogFragment.OnDismissListener {
            override fun onDismiss() {
                // Clears the slot when the user closes the dialog, so the singleton does not keep
                // holding the dismissed fragment.
                currentDialog = null
            }
        })
        dialog.show(fragmentManager)
        currentDialog = dialog
    }

    @JvmStatic
    fun dismissDialog() {
        // The condition reduces to currentDialog being non-null and showing; a stored dialog that
        // is not showing is left in place.
        if (currentDialog != null && (currentDialog == null || currentDialog!!.isShowing)) {
            currentDialog?.dismiss()
            currentDialog = null
        }
    }
}
