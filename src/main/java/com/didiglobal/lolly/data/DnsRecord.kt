package com.didiglobal.lolly.data

/** One host's HTTP-DNS answer: its addresses, valid for ttl seconds. */
class DnsRecord(val domain: String = "", val ttl: Long = 0, var ips: List<IpRecord>? = null)
