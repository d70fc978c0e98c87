/*
 * Handles the home index reply. On success it compares the new data with the cached sfcIndex by
 * their Gson JSON, and passes only changed data to handleSfcIndex.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

/**
 * 主页整体数据
 */
internal class SfcIndexCallback(private val viewModel: SFCHomeViewModel) :
    NetRequestCallback<SFCIndexResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.state.sfcIndex = null
        viewModel.indexLiveData.postValue(null)
        viewModel.finishLoading()
    }

    override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
        // A nonzero errno or null data is routed to onReceiveError. That clears sfcIndex, posts
        // false to loadingLiveData and null to indexLiveData, then finishes loading.
        if (response?.errno == 0 && response.data != null) {
            // Comparing serialized JSON does not depend on equals. Identical data skips
            // handleSfcIndex and only calls finishLoading.
            val indexJson = Gson().toJson(viewModel.state.sfcIndex)
            val responseJson = Gson().toJson(response.data)
            if (indexJson != responseJson) {
                viewModel.handleSfcIndex(response)
            } else {
                viewModel.finishLoading()
            }
        } else {
            onReceiveError(id, response)
        }
    }
}
