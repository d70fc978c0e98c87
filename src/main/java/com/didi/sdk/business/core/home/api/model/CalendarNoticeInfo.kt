package com.didi.sdk.business.core.home.api.model

/** An event the server asks to put in the driver's calendar; times in seconds. */
class CalendarNoticeInfo(
    val title: String? = null,
    val description: String? = null,
    val startTime: Long? = null,
    val duration: Long? = null,
    val remindTime: Long? = null
)
