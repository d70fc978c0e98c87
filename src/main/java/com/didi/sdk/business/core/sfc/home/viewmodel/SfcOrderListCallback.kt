/*
 * Delivers each order-list outcome to the view model together with the fixed index this callback
 * was built with. Success needs a non-null response with errno 0.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcOrderListCallback(private val viewModel: SFCMatchOrderListViewModel, private val index: Int) : NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.onOrderListError(index, response)
    }

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // Server-side failures pass the whole response to onOrderListError, the same handler that
        // transport errors reach.
        if (response != null && response.errno == 0) {
            viewModel.onOrderListSuccess(index, response)
        } else {
            viewModel.onOrderListError(index, response)
        }
    }


}
