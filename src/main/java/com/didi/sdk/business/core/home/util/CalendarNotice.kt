/*
 * Converts a server notice into a CalendarUtil.EventInfo. Timestamps in seconds become
 * milliseconds, and the remind time becomes minutes of advance before the start.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.TextUtil

fun CalendarNoticeInfo?.toEventInfo(): CalendarUtil.EventInfo? {
    val startTime = this?.startTime
    val duration = this?.duration
    val remindTime = this?.remindTime

    // Returns null for a null receiver, an empty description or any missing time; a missing title
    // becomes "".
    if (TextUtil.isEmpty(
            this?.description) || startTime == null || duration == null || remindTime == null) {
        return null
    }

    return CalendarUtil.EventInfo(
        title = this?.title ?: "",
        desc = this?.description ?: "",
        startTime = startTime * 1000,  //ms
        endTime = (startTime + duration) * 1000, //ms
        remindTimeAdvance = ((startTime - remindTime) / 60).toInt() // min
    )
}
