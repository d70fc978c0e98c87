/*
 * Connects a hybrid web view's page callbacks to error reporting, a progress bar and a blank-page
 * check. Console messages and HTTP errors go to WebEventDispatcher. Page progress drives the
 * WebIndicator and the start and finish hooks of a WebDelegate stored in the view's extras. Page
 * start injects a script that reports DOMContentLoaded to the page's whiteCheck object. The first
 * time progress reaches 100, a WhiteCheckUtil check is scheduled on ThreadPool. Each override ends
 * in the FunctionItem superclass, except that onReceivedError only does so for main-frame
 * requests.
 */
package norvitra

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.RequiresApi
import dispatcher.WebEventDispatcher
import app.function.FunctionItem
import app.logger.FusionLog
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import indicator.WebIndicator
import webview.HybridWebView
import web.HttpErrorResponse
import web.ResourceError
import web.WebResourceRequest
import thread.ThreadPool
import delegate.WebDelegate
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

open class ErrorViewClient(
    private val webView: HybridWebView?,
    private val webIndicator: WebIndicator,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) :
    FunctionItem() {
    private val TAG = "ErrorViewItem"
    /**
     * Set once by compareAndSet and never cleared here, so later loads through this same instance
     * schedule no further check.
     */
    private val isChecked = AtomicBoolean(false)

    override fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        if (consoleMessage != null) {
            try {
                if (webView != null) {
                    WebEventDispatcher.dispatchConsoleMessage(webView, consoleMessage)
                }
            } catch (ex: Exception) {
                // Dispatch failures are caught and printed so they cannot stop the superclass call
                // below.
                ex.printStackTrace()
            }
        }

        // A null message skips dispatch but still reaches the superclass, whose result is returned
        // unchanged.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPageStarted(view: HybridWebView?, url: String?, favicon: Bitmap?) {
        FusionLog.logWithTag(
            "WhiteCheckUtil",
            "javascript add DomContentLoaded event listener"
        )
        // Notifies the page's white-screen checker once the DOM content has loaded
        view?.bridgeInvoker
            ?.evaluate(
                "javascript:function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }if (document.readyState === 'complete') { onExportPageLoaded(); } else { document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }"
            )
        super.onPageStarted(view, url, favicon)
    }

    @RequiresApi(21)
    override fun onProgressChanged(view: HybridWebView?, newProgress: Int) {
        // The delegate is looked up on every callback; if it is missing or of another type, this
        // yields null and both delegate hooks are skipped.
        val webDelegate = (view?.getExtraData("webDelegate") as? WebDelegate)
        // For example, progress 40 shows the bar at 40 and calls onLoadStart; that call repeats on
        // every update below 100, not just the first.
        if (newProgress < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.progress = newProgress
            webDelegate?.onLoadStart()
            FusionLog.logWithTag(TAG, "onProgressChanged $newProgress")
        } else {
            webIndicator.visibility = View.GONE
            // Resetting at 100 lets the next load start the bar from zero.
            webIndicator.reset()
            webDelegate?.onLoadFinish(view)
            // Runs the white-screen check only once, one second after loading completes
            if (isChecked.compareAndSet(false, true) && view != null) {
                // Read on the calling thread, so the delayed check uses the URL as it was when
                // loading completed.
                val originalUrl: String? = view.originalUrl
                ThreadPool.instance
                    .schedule(object : Runnable {
                        override fun run() {
                            // The checker is fetched only when the task runs, one second later; if
                            // none is attached by then, only the log line below runs.
                            val whiteCheckUtil =
                                view.getExtraData("whiteChecker") as? WhiteCheckUtil
                            FusionLog.logWithTag("WhiteCheckUtil", whiteCheckUtil.toString())
                            whiteCheckUtil?.checkPage(
                                view,
                                WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED,
                                originalUrl,
                                fusionRuntimeInfo
                            )
                        }
                    }, 1000L, TimeUnit.MILLISECONDS)
            }
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedHttpError(
        view: HybridWebView?,
        request: WebResourceRequest,
        errorResponse: HttpErrorResponse
    ) {
        if (view != null) {
            try {
                WebEventDispatcher.dispatchHttpError(view, request, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(
        view: HybridWebView?,
        request: WebResourceRequest,
        error: ResourceError
    ) {
        // Every failure is logged, including subresource ones.
        FusionLog.log(this.javaClass.name + "  onReceivedError " + request.url)
        webIndicator.visibility = View.GONE
        // Failed subresources such as images or scripts hide the bar but skip the superclass
        // handling.
        if (request.isForMainFrame) {
            super.onReceivedError(view, request, error)
        }
    }
}
