/*
 * Handles the outcome of the end-off intercept dialog: confirming may send the end-off request,
 * and both outcomes clear the visible flag on EndOffInterveneDialog.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * 关于下班的结果回调
 */
internal class EndOffInterceptCallback(
    val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData
) : DialogServiceProvider.ServiceCallback<Any>() {

    override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) {

        // Only type 1 sends the request, with freshly created params; any other type sends
        // nothing.
        when(interceptData.type){
            1 -> OnlineStateBusinessService.instance.endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }

        EndOffInterveneDialog.setVisible(false)
    }

    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {

        EndOffInterveneDialog.setVisible(false)
    }
}
