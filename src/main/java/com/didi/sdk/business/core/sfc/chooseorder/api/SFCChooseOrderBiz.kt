/*
 * Sends three network requests about one travel, each keyed by travel_id. Each method moves to the
 * IO dispatcher and builds a NetParam from a path, the common parameters from PayConfigProvider
 * and its own fields. It then passes that NetParam and the caller's callback to NetRequestManager.
 * Results reach the caller only through that callback, since every method returns Unit. The
 * methods share no state, and their code needs no call order.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCChooseOrderBiz {

    suspend fun getSfcChooseOrderPage(
        travelId: String,
        callback: NetRequestCallback<SFCChooseOrderResponse>
    ) {
        // The function suspends until this block returns, so building and sending run off the
        // caller's thread.
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                .setPath("dGetSfcChooseOrderPage")
                .setCommonParams(PayConfigProvider.getInstance().commonParams)
                .addParam("travel_id", travelId)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .build()

            NetRequestManager.getInstance().request(param, callback)
        }
    }

    suspend fun getPreCancelTravelInfo(
        travelId: String,
        callback: NetRequestCallback<SFCPreCancelTravelResponse>
    ) {
        withContext(Dispatchers.IO) {
            // Only travel_id is added beyond the common parameters here; cancelTravel below builds
            // the same shape under another path.
            val param = NetParam.Builder()
                .setPath("dGetPreCancelTravelInfo")
                .setCommonParams(PayConfigProvider.getInstance().commonParams)
                .addParam("travel_id", travelId)
                .build()

            NetRequestManager.getInstance().request(param, callback)
        }
    }

    suspend fun cancelTravel(
        travelId: String,
        callback: NetRequestCallback<SFCCancelTravelResponse>
    ) {
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                .setPath("dCancelTravel")
                .setCommonParams(PayConfigProvider.getInstance().commonParams)
                .addParam("travel_id", travelId)
                .build()

            NetRequestManager.getInstance().request(param, callback)
        }
    }
}
