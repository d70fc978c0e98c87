/*
 * Stores the acts data from the reply in the shared view model state and calls finishLoading on
 * both paths. On error, acts is reset to null so earlier data is not kept.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal class SfcIndexActsCallback(private val viewModel: SFCHomeViewModel) :
    NetRequestCallback<SFCActResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.state.acts = null
        viewModel.finishLoading()
    }

    override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
        viewModel.state.acts = response?.data
        viewModel.finishLoading()
    }
}
