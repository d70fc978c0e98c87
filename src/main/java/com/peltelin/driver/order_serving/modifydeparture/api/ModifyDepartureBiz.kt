/*
 * Sends a POST to the dUpdateDeparture path under the pay-config base URL, carrying update_id and
 * oid, and hands the response to the caller's callback; the class keeps no state, so each call
 * builds a fresh request.
 */
package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

/**
 * @Description 修正上车点异步请求类
 **/
class ModifyDepartureBiz {

    fun requestUpdateDeparture(updateId: String?, oid: String?,
                               callback: NetRequestCallback<ModifyDepartureResultModel>?): Any? {
        val param = NetParam.Builder()
                .setBaseUrl(PayConfigProvider.getInstance().getBaseUrl())
                .setPath("dUpdateDeparture")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("update_id", updateId)
                .addParam("oid", oid)
                .build()

        // Whatever the request manager returns is handed back unchanged as Any?, so the caller
        // decides whether to keep it.
        return NetRequestManager.getInstance().request(param, callback)
    }
}
