package com.didi.sdk.foundation.net.biz

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks each request with whether the app is in the background (header [HEADER], "1" or "0"),
 * as NetRequestManager.enterBackground/enterForeground set it.
 */
object BackgroundNetInterceptor : Interceptor {
    const val HEADER = "didi-header-background"

    @Volatile
    var inBackground = false

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(HEADER, if (inBackground) "1" else "0").build())
}
