/*
 * Web containers call the dispatch methods, and each registered Listener receives every event in
 * registration order. HTTP errors are also logged with their status and URL before the listeners
 * run.
 */
package dispatcher

import app.logger.FusionLog
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import web.HttpErrorResponse
import web.WebResourceRequest
import webview.HybridWebView
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the pages' console messages and HTTP errors to the listeners that watch web pages. */
object WebEventDispatcher {

    /**
     * Both methods default to empty, so a listener overrides only the events it needs.
     */
    interface Listener {
        fun onConsoleMessage(view: HybridWebView, message: IConsoleMessage) {}

        fun onHttpError(view: HybridWebView, request: WebResourceRequest, response: HttpErrorResponse) {}
    }

    /**
     * The list is copy-on-write: dispatch iterates a snapshot, so a listener may add or remove
     * listeners during a callback. addIfAbsent keeps one entry per listener.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatchConsoleMessage(view: HybridWebView, message: IConsoleMessage) {
        listeners.forEach { it.onConsoleMessage(view, message) }
    }

    @JvmStatic
    fun dispatchHttpError(view: HybridWebView, request: WebResourceRequest, response: HttpErrorResponse) {
        FusionLog.logWithTag("WebEventDispatcher", "http error ${response.statusCode} for ${request.url}")
        listeners.forEach { it.onHttpError(view, request, response) }
    }
}
