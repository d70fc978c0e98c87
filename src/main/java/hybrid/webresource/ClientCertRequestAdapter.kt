/*
 * Adapts a possibly null Android ClientCertRequest to the web.ClientCertRequest interface by
 * forwarding each call to it. Every call goes through a safe call, so with a null request cancel,
 * ignore and proceed do nothing, the queries return null, and the port falls back to -1.
 */
package hybrid.webresource

import android.os.Build
import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import web.ClientCertRequest as ClientCertRequestHandler

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ClientCertRequestAdapter(private val request: ClientCertRequest?) :
    ClientCertRequestHandler {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cancel() {
        request?.cancel()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun ignore() {
        request?.ignore()
    }

    /**
     * Returns the wrapped platform request itself, null included, for callers that need the
     * Android type.
     */
    override fun getValue(): Any? =
        request

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        // The key and the chain are passed through as given, nulls included.
        request?.proceed(privateKey, chain)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPrincipals(): Array<Principal?>? =
        request?.principals

    override fun getKeyTypes(): Array<String?>? =
        request?.keyTypes

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getHost(): String? =
        request?.host

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPort(): Int =
        request?.port ?: -1
}
