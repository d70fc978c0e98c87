/*
 * Turns a strive-order check into a yes/no answer for the caller's block. The loading indicator is
 * hidden first, and any failure toasts the error message. The block gets true only for a non-null
 * response with errno 0.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(private val checkResultBlock: (Boolean) -> Unit) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingService.getInstance().hideLoading()

        ToastService.getInstance().showToast(response?.errmsg)

        // Each path calls the block exactly once, so transport errors also report false.
        checkResultBlock(false)
    }

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingService.getInstance().hideLoading()

        if (response != null && response.errno == 0) {
            checkResultBlock(true)
        } else {
            ToastService.getInstance().showToast(response?.errmsg)
            checkResultBlock(false)
        }
    }
}
