package app.httpdns

import dnslog.DnsLogger

/** The HTTP-DNS sender's log, written to DnsLogger. */
internal object LogUtils {
    fun error(tag: String, msg: String, t: Throwable?) = DnsLogger.error(tag, msg, t)
}
