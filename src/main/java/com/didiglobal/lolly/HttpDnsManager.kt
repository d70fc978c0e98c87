package com.didiglobal.lolly

import app.httpdns.DnsHttpSender
import com.didiglobal.lolly.data.DnsRecord
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

/** Where HTTP-DNS queries go ([queryUrl]), for whom, through which client, and which hosts to resolve. */
class HttpDnsConfig(val queryUrl: String, val uid: String, val client: OkHttpClient, val hosts: Set<String>)

/**
 * HTTP-DNS: init resolves the config's hosts through the query server on the DNS thread and keeps
 * the records, which [record] gives.
 */
object HttpDnsManager {
    @Volatile
    var config: HttpDnsConfig? = null

    @Volatile
    var threadError = false
        private set

    private var initTime = 0L
    private val records = ConcurrentHashMap<String, DnsRecord>()

    @JvmStatic
    fun init(config: HttpDnsConfig) {
        this.config = config
        initTime = System.currentTimeMillis()
        runSafely {
            DnsHttpSender.fetchDnsRecords(config.hosts) { list -> list.forEach { records[it.domain] = it } }
        }
    }

    @JvmStatic
    fun record(host: String): DnsRecord? = records[host]

    fun markThreadError(error: Boolean) {
        threadError = error
    }

    fun initTimeMillis(): Long = initTime
}
