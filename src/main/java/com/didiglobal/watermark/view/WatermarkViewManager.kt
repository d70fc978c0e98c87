package com.didiglobal.watermark.view

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didiglobal.watermark.model.WatermarkResponse
import service.ServiceHolder

/** The watermark over the app's pages: whether it shows, and the mark (short code) the server gave. */
object WatermarkViewManager : ServiceHolder.WatermarkService {

    @Volatile
    private var visible = false

    @Volatile
    private var response: WatermarkResponse? = null

    @JvmStatic
    fun isWatermarkVisible() = visible

    @JvmStatic
    fun currentResponse() = response

    override fun showWatermark(show: Boolean) {
        visible = show
    }

    /** Fetches the current mark from the server; a failure keeps the last one. */
    override fun refresh() {
        val param = NetParam.Builder().setBaseUrl(PayConfigProvider.getInstance().baseUrl)
            .setPath("ssp/guard/driver/getWatermarkImage").build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<WatermarkResponse> {
            override fun onReceiveResponse(url: String?, reply: WatermarkResponse?) {
                reply?.let { response = it }
            }

            override fun onReceiveError(url: String?, error: BaseNetResponse?) {}
        })
    }
}
