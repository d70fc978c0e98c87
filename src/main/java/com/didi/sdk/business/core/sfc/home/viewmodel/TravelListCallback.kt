/*
 * Writes the travel list from the reply into the view model state, or null on error, then calls
 * finishLoading on both paths.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 行程列表
 */
internal class TravelListCallback(private val viewModel: SFCHomeViewModel) :
    NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.state.travelList = null
        viewModel.finishLoading()
    }

    override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
        // errno is not checked here, so a failed reply still stores whatever data it carries,
        // which may be null.
        viewModel.state.travelList = response?.data
        viewModel.finishLoading()
    }
}
