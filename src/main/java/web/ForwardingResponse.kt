/*
 * Wraps an HttpErrorResponse and passes every read and write straight to the delegate, so setters
 * change the delegate's state and getters read it back; the wrapper keeps nothing itself.
 */
package web

import java.io.InputStream

/**
 * An implementation of [HttpErrorResponse] which forwards all calls to the underlying delegate.
 */
class ForwardingResponse(
    private val delegate: HttpErrorResponse,
) : HttpErrorResponse {

    /**
     * Status code and reason phrase go to the delegate in one call; getStatusCode and
     * getReasonPhrase read them from there.
     */
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        delegate.setStatus(statusCode, reasonPhrase)
    }

    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    /**
     * Returns the delegate's held object rather than the delegate, matching how the other
     * forwarding wrappers unwrap.
     */
    override fun getValue(): Any? {
        return delegate.getValue()
    }

    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun setResponseHeaders(headers: Map<String, String>?) {
        delegate.setResponseHeaders(headers)
    }

    override fun setMimeTypeValue(mimeType: String?) {
        delegate.setMimeTypeValue(mimeType)
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

}
