package dnslog

import android.util.Log

/** The HTTP-DNS log. */
object DnsLogger {
    /**
     * Prefixes the tag, so tag Resolve is logged as HttpDns-Resolve at error level.
     */
    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable?) {
        Log.e("HttpDns-$tag", msg, t)
    }
}
