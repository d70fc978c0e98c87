package com.didiglobal.watermark.view

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.foundation.net.core.HostOverride
import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import com.didiglobal.watermark.net.WatermarkApi
import com.didiglobal.watermark.net.WatermarkInterceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.ServiceHolder

/** The watermark over the app's pages: whether it shows, and the mark (short code) the server gave. */
object WatermarkViewManager : ServiceHolder.WatermarkService {

    @Volatile
    private var visible = false

    @Volatile
    private var response: WatermarkResponse? = null

    /** The module's client: the page tracker's override URL first, then the backend setting. */
    private val client by lazy {
        OkHttpClient.Builder().addInterceptor(WatermarkInterceptor()).addInterceptor(HostOverride()).build()
    }

    @JvmStatic
    fun isWatermarkVisible() = visible

    @JvmStatic
    fun currentResponse() = response

    override fun showWatermark(show: Boolean) {
        visible = show
    }

    /** Fetches the current mark from the server through WatermarkApi; a failure keeps the last one. */
    override fun refresh() {
        Retrofit.Builder().baseUrl(PayConfigProvider.getInstance().baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(WatermarkApi::class.java)
            .fetchWatermark(WatermarkRequest())
            .enqueue(object : Callback<WatermarkResponse> {
                override fun onResponse(call: Call<WatermarkResponse>, reply: Response<WatermarkResponse>) {
                    reply.body()?.let { response = it }
                }

                override fun onFailure(call: Call<WatermarkResponse>, t: Throwable) {}
            })
    }
}
