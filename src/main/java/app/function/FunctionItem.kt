/*
 * Provides a base class for chaining web view page, JavaScript dialog, file chooser, resource and
 * error callbacks through a singly linked list of items. The only state each item holds is a
 * reference to its successor, which setNext or setNextNullable sets. A caller invokes a callback
 * on the first item. A subclass overrides the callbacks it cares about, and either answers itself
 * or calls super to hand the event onward. When the list runs out, Boolean callbacks yield false,
 * the two intercept callbacks yield null, and Unit callbacks simply stop.
 */
package app.function

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import webview.HybridWebView
import web.ChooserParams as FileChooserParams
import web.JsPromptResult
import web.JsResult
import web.RenderProcessGoneDetail
import web.ResultCallback as ValueCallback
import web.ResourceError as WebResourceError
import web.WebResourceRequest
import web.HttpErrorResponse as WebResourceResponse

/**
 * One link in a chain of web view callbacks; each default implementation
 * passes the call on to the next item, if there is one.
 */
abstract class FunctionItem {

    private val TAG = "FunctionItem"

    /**
     * Successor in the chain. Null marks this item as the last one.
     */
    private var nextNullable: FunctionItem? = null


    /**
     * Overwrites any successor already set, so calling A.setNext(B) and then A.setNext(C) leaves B
     * unreachable from A.
     */
    fun setNext(next: FunctionItem) {
        this.nextNullable = next
    }

    open fun onPageStarted(view: HybridWebView?, url: String?, favicon: Bitmap?) {
        nextNullable?.onPageStarted(view, url, favicon)
    }

    open fun onPageFinished(view: HybridWebView?, url: String?) {
        nextNullable?.onPageFinished(view, url)
    }

    /**
     * The URL-string and request overloads travel down the chain separately, so an item that
     * overrides only one of them never sees calls made through the other.
     */
    open fun shouldOverrideUrlLoading(view: HybridWebView?, url: String?): Boolean {
        return nextNullable?.shouldOverrideUrlLoading(view, url) ?: false
    }

    open fun shouldOverrideUrlLoading(view: HybridWebView?, request: WebResourceRequest): Boolean {
        return nextNullable?.shouldOverrideUrlLoading(view, request) ?: false
    }

    open fun onProgressChanged(view: HybridWebView?, newProgress: Int) {
        nextNullable?.onProgressChanged(view, newProgress)
    }

    open fun onJsAlert(view: HybridWebView?, url: String?, message: String?, result: JsResult): Boolean {
        return nextNullable?.onJsAlert(view, url, message, result) ?: false
    }

    open fun onJsBeforeUnload(view: HybridWebView?, url: String?, message: String?, result: JsResult): Boolean {
        return nextNullable?.onJsBeforeUnload(view, url, message, result) ?: false
    }

    open fun openFileChooser(filePathCallback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        nextNullable?.openFileChooser(filePathCallback, acceptType, capture)
    }

    open fun onShowFileChooser(webView: HybridWebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        return nextNullable?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
    }

    /**
     * Null means no item supplied a response for this URL.
     */
    open fun interceptUrl(view: HybridWebView?, url: String?): WebResourceResponse? {
        return nextNullable?.interceptUrl(view, url)
    }

    open fun interceptRequest(view: HybridWebView?, request: WebResourceRequest?): WebResourceResponse? {
        return nextNullable?.interceptRequest(view, request)
    }

    /**
     * This code-and-description error path is separate from the request/error overload below, so
     * an item must override each form it wants to observe.
     */
    open fun onReceivedErrorCode(view: HybridWebView?, errorCode: Int, description: String?, failingUrl: String?) {
        nextNullable?.onReceivedErrorCode(view, errorCode, description, failingUrl)
    }

    open fun onReceivedError(view: HybridWebView?, request: WebResourceRequest, error: WebResourceError) {
        nextNullable?.onReceivedError(view, request, error)
    }

    open fun onReceivedHttpError(view: HybridWebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        nextNullable?.onReceivedHttpError(view, request, errorResponse)
    }

    open fun onReceivedTitle(view: HybridWebView?, title: String?) {
        nextNullable?.onReceivedTitle(view, title)
    }

    open fun onRenderProcessGone(view: HybridWebView?, detail: RenderProcessGoneDetail): Boolean {
        return nextNullable?.onRenderProcessGone(view, detail) ?: false
    }

    open fun onLoadResource(view: HybridWebView?, url: String?) {
        nextNullable?.onLoadResource(view, url)
    }

    open fun onJsPrompt(view: HybridWebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        // Like the other Boolean callbacks, the end of the chain answers false here, so a prompt
        // no item handles is left to the web view's default handling.
        return nextNullable?.onJsPrompt(view, url, message, defaultValue, result) ?: false
    }

    /**
     * Unlike the other callbacks, this one carries no view argument.
     */
    open fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        return nextNullable?.onConsoleMessage(consoleMessage) ?: false
    }

    /**
     * Exposes the successor so code can walk or inspect the chain.
     */
    fun getNext(): FunctionItem? {
        return nextNullable
    }

    /**
     * Unlike setNext, this accepts null, which detaches every item after this one so this item
     * ends the chain.
     */
    fun setNextNullable(item: FunctionItem?) {
        this.nextNullable = item
    }

}
