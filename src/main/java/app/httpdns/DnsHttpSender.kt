/*
 * Resolves a set of host names by posting them to the configured HTTP DNS query URL and hands the
 * filtered records to a callback. The request runs asynchronously through the configured OkHttp
 * client. Failure, a bad status and a parse error each end with an empty list passed to the
 * callback. HttpDnsManager.config must be set before the call, or the non-null assertions throw.
 */
package app.httpdns

import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.data.DnsResponse
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal object DnsHttpSender {

    const val tag: String = "HttpSender"

    @JvmStatic
    fun fetchDnsRecords(list: Set<String>, dnsCallback: (domainIpsList: List<DnsRecord>) -> Unit) {
        // With no hosts, the network is skipped and the callback gets an empty list on the
        // caller's thread.
        if (list.isEmpty()) {
            dnsCallback(ArrayList())
            return
        }

        val urlBuilder = StringBuilder().append(HttpDnsManager.config!!.queryUrl)
            .append("?v=1.0.0")
            .append("&ipv6=1")
        // The uid parameter is added only when it is non-empty.
        val uid = HttpDnsManager.config!!.uid.takeIf { it.isNotEmpty() }
        uid?.let { urlBuilder.append("&uid=").append(it) }

        // All hosts go in one form field, space-separated: {a.com, b.com} becomes "a.com b.com".
        val params = list.joinToString(" ")

        val formBody = FormBody.Builder().add("hosts", params).build()
        val request = Request.Builder()
            .url(urlBuilder.toString())
            .post(formBody)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()

        // enqueue runs the callback methods below on an OkHttp worker thread, not on the caller's
        // thread.
        HttpDnsManager.config!!.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.error(tag, "onFailure", e)
                dnsCallback(ArrayList())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (response.code == 200) {
                        val httpDnsResponse = JsonUtils.gson.fromJson(response.body?.string(), DnsResponse::class.java)
                        // Keeps only records that have a non-empty domain and a positive ttl.
                        val dnsRecords: List<DnsRecord>? = httpDnsResponse.data?.filter { it.domain.isNotEmpty() && it.ttl > 0 }
                        // Success needs HTTP 200, body code 0 and at least one record left after
                        // filtering.
                        if (httpDnsResponse.code == 0 && dnsRecords != null && dnsRecords.isNotEmpty()) {
                            dnsRecords.forEach {
                                // Null or empty ips are replaced with a new empty list, so
                                // consumers get a non-null list.
                                if (it.ips.isNullOrEmpty()) {
                                    it.ips = ArrayList()
                                }
                            }
                            dnsCallback(dnsRecords)
                            return
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.error(tag, "onResponse error", e)
                } finally {
                    // Closes the response on every path, including the early return after a
                    // success.
                    response.close()
                }
                // Reached after a non-200 status, a non-zero body code, no usable records or a
                // caught exception.
                dnsCallback(ArrayList())
            }
        })
    }

}
