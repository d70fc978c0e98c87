/*
 * Adapts a possibly null Android WebResourceResponse to the web.HttpErrorResponse interface by
 * mapping each getter and setter onto the matching platform property. Every access goes through a
 * safe call, so with a null response the setters do nothing, the getters return null and
 * getStatusCode returns -1.
 */
package hybrid.webresource

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import java.io.InputStream
import web.HttpErrorResponse

class WebResourceResponseAdapter(private val response: WebResourceResponse?) :
    HttpErrorResponse {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        // The status code and the reason phrase are written together by one platform call, so this
        // adapter offers no way to set either one alone.
        response?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun setData(data: InputStream?) {
        response?.data = data
    }

    override fun getData(): InputStream? =
        response?.data

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int =
        response?.statusCode ?: -1

    override fun getEncoding(): String? =
        response?.encoding

    override fun setEncoding(encoding: String?) {
        response?.encoding = encoding
    }

    /**
     * Exposes the wrapped platform response itself, null included.
     */
    override fun getValue(): Any? =
        response

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? =
        response?.reasonPhrase

    override fun getMimeType(): String? =
        response?.mimeType

    override fun setMimeTypeValue(mimeType: String?) {
        response?.mimeType = mimeType
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getResponseHeaders(): Map<String, String>? =
        response?.responseHeaders

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(headers: Map<String, String>?) {
        response?.responseHeaders = headers
    }
}
