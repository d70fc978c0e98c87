package com.didiglobal.lolly.utils

/** The IP stacks a network offers. */
enum class IpStack { NONE, IPV4, IPV6, DAUL }
