/*
 * Sends a sign-agreement request for a scene and document id. It builds the path and parameters,
 * adds the pay common parameters, and hands everything to the shared network manager. The outcome
 * reaches the caller only through the supplied callback.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import markers.ApiMarker

/**
 * BIZ: 签约相关
 */
object SignAgreementBiz {

    @ApiMarker
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // The parameter build and the request call both run on the IO dispatcher, so this function
        // can be called from a main-thread coroutine.
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                    .setPath("dSignAgreement/index")
                    .addParam("scene", scene)
                    .addParam("doc_id", docId)
                    .setCommonParams(PayConfigProvider.getInstance().commonParams)
                    .build()
            NetRequestManager.getInstance().request(param, callback)
        }
    }


}
