/*
 * Handles the publish-travel result. It reports success and the travel id to block, shows a toast
 * on failure, and then records errno on the view model. block runs before viewModel.errno is
 * updated, so any read of errno inside block sees the earlier value.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.getString

/**
 *  发单
 */
internal class PublishTravelCallback(
    private val block: (Boolean, String) -> Unit, private val viewModel: SFCHomeViewModel
) : NetRequestCallback<SFCPublishTravelResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ToastHelper.getInstance().showToast(response?.errmsg)
        // On a transport error the id passed is an empty string, never null.
        this.block.invoke(false, "")
        viewModel.errno = response?.errno
    }

    override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
        val result = response?.errno == 0
        // A missing travel id becomes an empty string, so block always receives a non-null id.
        this.block.invoke(result, response?.data?.travelId ?: "")

        if (!result) {
            // No toast is shown when checkOnlineState returns true for the response data.
            // Otherwise errmsg is shown, or the localized failure tip when errmsg is null or
            // empty.
            if (!OnlineStateBusinessService.getInstance().checkOnlineState(response?.data)) {
                val message = if (!TextUtil.isEmpty(response?.errmsg)) {
                    response?.errmsg
                } else {
                    R.string.hh_sfc_home_publish_travel_fail_tip.getString()
                }
                ToastHelper.getInstance().showToast(message)
            }
        }
        viewModel.errno = response?.errno
    }

}
