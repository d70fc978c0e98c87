/*
 * Handles the result of the business-area request. It first hides the loading indicator, so the
 * indicator goes away on every outcome. On errno 0 it posts the response's business area to the
 * view model's live data; otherwise it toasts the error message.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessAreaCallback(private val viewModel: SFCMatchOrderListViewModel) : NetRequestCallback<SFCBusinessAreaResponse> {

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingService.getInstance().hideLoading()

        ToastService.getInstance().showToast(response?.errmsg)
    }

    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        LoadingService.getInstance().hideLoading()

        // A null response or any nonzero errno counts as failure; a success whose data is null
        // posts null.
        if (response != null && response.errno == 0) {
            viewModel.businessAreaLiveData.postValue(response.data?.businessArea)
        } else {
            ToastService.getInstance().showToast(response?.errmsg)
        }
    }

}
