package com.didiglobal.watermark.net

import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * desc: API协议
 */
interface WatermarkApi {

    /**
     * 获取水印标识
     */
    @POST("/ssp/guard/driver/getWatermarkImage")
    @Headers("Content-Type: application/json")
    fun fetchWatermark(@Body body: WatermarkRequest): Call<WatermarkResponse>

}
