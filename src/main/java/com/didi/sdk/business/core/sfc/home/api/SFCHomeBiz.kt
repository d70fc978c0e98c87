/*
 * Each suspend function builds a NetParam on the IO dispatcher and hands it, with the caller's
 * callback, to NetRequestManager. The parameters are the pay config's common parameters plus the
 * request's own fields. checkStriveOrder sends an order id and checkTravelStatus sends a travel
 * id. getOrderList also sends the list index, an optional area name and the current location.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The carpool home page's requests. Each builds its request on Dispatchers.IO and passes the result
 * only to the callback.
 */
object SFCHomeBiz {

    /** Whether the order can still be striven for (grabbed). */
    suspend fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            // The common parameters are fetched from PayConfigProvider on every call, not kept by
            // this object.
            val param = NetParam.Builder()
                .setPath("dCheckStriveOrder")
                .setCommonParams(PayConfigProvider.getInstance().commonParams)
                .addParam("oid", oid)
                .build()

            NetRequestManager.getInstance().request(param, callback)
        }
    }

    /**
     * Asks for a carpool trip's status by its travel id; the answer's data and data.status are
     * both nullable.
     */
    suspend fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>) {
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                .setPath("dCheckTravelStatus")
                .setCommonParams(PayConfigProvider.getInstance().commonParams)
                .addParam("travel_id", travelId)
                .build()

            NetRequestManager.getInstance().request(param, callback)
        }
    }

    /** The match-order list of the given index, filtered by an area's name when one is given. */
    suspend fun getOrderList(index: Int, areaName: String?, callback: NetRequestCallback<SFCOrderResponse>) {
        withContext(Dispatchers.IO) {
            // lat and lng are read from LocationProvider when the request is built, not when the
            // caller asked. areaName is null when no place is picked.
            val param = NetParam.Builder()
                .setPath("dGetSfcOrderList")
                .setCommonParams(PayConfigProvider.getInstance().commonParams)
                .addParam("list_index", index)
                .addParam("area_name", areaName)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .build()

            NetRequestManager.getInstance().request(param, callback)
        }
    }
}
