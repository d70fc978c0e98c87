package com.didiglobal.lolly.data

/** One address of a host. */
class IpRecord(val ip: String = "")
