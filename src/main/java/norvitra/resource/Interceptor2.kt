/*
 * Declares a chain-style interception contract: an implementation reads the Request2 from a Chain
 * and may call proceed to obtain a Response2. It sits alongside a deprecated WebView-level hook
 * that returns null unless overridden.
 */
package norvitra.resource

import db.Request2
import db.Response2
import java.io.IOException
import kotlin.DeprecationLevel
import webview.HybridWebView
import web.HttpErrorResponse
import web.WebResourceRequest

interface Interceptor2 {

    /**
     * Superseded by [intercept2]; returns `null` unless an implementation overrides it.
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "replace with intercept(chain: Chain): IWebResourceResponse",
        replaceWith = ReplaceWith("intercept(chain: Chain)")
    )
    fun interceptRequest(
        view: HybridWebView?,
        resourceRequest: WebResourceRequest?
    ): HttpErrorResponse? = null

    @Throws(IOException::class)
    fun intercept2(
        chain: Interceptor2.Chain
    ): Response2?
    interface Chain {
        fun request(): Request2
        // @Throws only affects Java callers; Kotlin callers of proceed are not forced to catch,
        // and a null result is allowed.
        @Throws(Exception::class)
        fun proceed(request: Request2): Response2?
    }

}
