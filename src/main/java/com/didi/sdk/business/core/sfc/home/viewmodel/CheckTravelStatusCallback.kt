/*
 * Adapts the travel status check reply into block(success, status, message). On both error and
 * response it first calls ProgressManager dismiss, then invokes block exactly once.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ProgressManager
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal class CheckTravelStatusCallback(
    private val block: (Boolean, Int?, String?) -> Unit
) : NetRequestCallback<CheckTravelStatusResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ProgressManager.getInstance().dismiss()
        this.block.invoke(false, null, response?.errmsg)
    }

    override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
        ProgressManager.getInstance().dismiss()
        // Success means errno is exactly 0. A null response gives false, a null status and a null
        // message.
        val result = response?.errno == 0
        val status = response?.data?.status
        this.block.invoke(result, status, response?.errmsg)
    }
}
