/*
 * Wraps a WebResourceRequest and answers each call by passing it unchanged to the delegate,
 * holding no state of its own; the class is final.
 */
package web

import android.net.Uri
import hybrid.FrameInfo

/**
 * An implementation of [WebResourceRequest] which forwards all calls to the underlying delegate.
 */
class ForwardingRequest(private val delegate: WebResourceRequest) : WebResourceRequest {

    override fun getMethod(): String? {
        return delegate.getMethod()
    }

    override fun getUrl(): Uri? {
        return delegate.getUrl()
    }

    override fun isForMainFrame(): Boolean {
        return delegate.isForMainFrame()
    }

    override fun getUrlString(): String? {
        return delegate.getUrlString()
    }

    /**
     * Yields the delegate's held object, not the delegate itself, so unwrapping through Holder
     * skips this wrapper.
     */
    override fun getValue(): Any? {
        return delegate.getValue()
    }

    override fun getRequestHeaders(): Map<String, String>? {
        return delegate.getRequestHeaders()
    }

    override fun getFrame(): FrameInfo? {
        return delegate.getFrame()
    }

    override fun isRedirect(): Boolean {
        return delegate.isRedirect()
    }

    /**
     * Forwarded separately from getRequestHeaders, so any agreement between the two rests on the
     * delegate.
     */
    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    override fun hasGesture(): Boolean {
        return delegate.hasGesture()
    }

}
