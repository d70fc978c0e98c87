package web

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Interface providing access to certificate details associated with a server request.
 */
interface ClientCertRequest : Holder {

    /**
     * Key types and principals may be null or hold null entries, so check each element.
     */
    fun getKeyTypes(): Array<String?>?

    fun getPrincipals(): Array<Principal?>?

    fun getHost(): String?

    fun getPort(): Int

    fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?)

    fun ignore()

    fun cancel()

}
