/*
 * Replaces the URL of each outgoing request with the page tracker's override URL when there is
 * one. Otherwise the request passes through unchanged.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import service.ServiceHolder

internal class WatermarkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val newRequestUrl = ServiceHolder.pageTracker()?.overrideUrl()

        if (newRequestUrl == null) {
            return chain.proceed(chain.request())
        }

        // newBuilder keeps the original method, headers and body, so only the URL changes.
        val newRequest = chain.request().newBuilder().url(newRequestUrl).build()

        Logger.i("WatermarkInterceptor", "intercept: newRequestUrl: $newRequestUrl currentThread: ${Thread.currentThread()}")
        return chain.proceed(newRequest)
    }
}
