package com.didi.sdk.business.core.home.util

/** Calendar events the home page adds through [CalendarEventUtil]. */
object CalendarUtil {

    /** An event: times in ms, the reminder this many minutes before the start. */
    data class EventInfo(
        val title: String,
        val desc: String,
        val startTime: Long,
        val endTime: Long,
        val remindTimeAdvance: Int
    )
}
