/*
 * Answers GET WebView resource requests, first from a cache lookup and then from the registry's
 * interceptors, and records a hit or miss per URL in the runtime info. loadCachedResponse returns
 * null, so a hit depends on some registry interceptor returning a response. Any throwable is
 * printed, and the request falls back to the superclass handling.
 */
package norvitra.resource

import android.content.Context
import app.function.FunctionItem
import app.logger.FusionLog
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import lb.InterceptorRegistry
import webview.HybridWebView
import web.HttpErrorResponse
import web.WebResourceRequest

class ResourceCacheInterceptor (private val context: InterceptorRegistry, private val fusionRuntimeInfo: FusionRuntimeInfo) : FunctionItem() {
    private val TAG = "ResourceCacheItem"
    private fun loadCachedResponse(url: String, headers: Map<String, String>?, context: Context?): HttpErrorResponse? {
        return null
    }
    override fun interceptRequest(view: HybridWebView?, request: WebResourceRequest?): HttpErrorResponse? {
        FusionLog.logWithTag(TAG, "shouldInterceptRequest enter ... ,url is " + request?.url?.toString())
        var cacheKey: String? = null
        try {
            cacheKey = request?.url?.toString()
            // Uppercasing lets "get" match as well, and a null request yields a null method that
            // skips caching.
            val method = request?.method?.uppercase()
            if ("GET" == method) {
                if (context.shouldCache(view, cacheKey)) {
                    val headers = request?.headers
                    cacheKey?.let { key ->
                        var response = loadCachedResponse(url = key, headers = headers, context = view?.activity)
                        if (response == null && !context.interceptors().isNullOrEmpty()) {
                            // every interceptor is asked; the last non-null response is kept
                            for (interceptor in context.interceptors().orEmpty()) {
                                interceptor.interceptRequest(view, request)?.let { response = it }
                            }
                        }
                        // A hit is recorded here; a miss falls through to the one record below.
                        if (response != null) {
                            fusionRuntimeInfo.recordCacheHit(key)
                            return response
                        }
                    }
                }

            }
            // This is reached for non-GET requests, when shouldCache is false, and when nothing
            // was found. A null key records nothing.
            cacheKey?.apply { fusionRuntimeInfo.recordCacheMiss(this) }

        } catch (throwable: Throwable) {
            // A throw before the miss record skips that record, but the request still reaches the
            // default handling below.
            throwable.printStackTrace()
        }
        return super.interceptRequest(view, request)
    }

    companion object {
        private var EXCEPTION_COUNT: Int = 0
    }

}
