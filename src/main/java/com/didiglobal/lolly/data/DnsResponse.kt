package com.didiglobal.lolly.data

/** The HTTP-DNS server's reply: code 0 and the hosts' records. */
class DnsResponse(val code: Int = -1, val data: List<DnsRecord>? = null)
