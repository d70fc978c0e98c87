package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import s30.AppPackageUtil
import markers.ApiMarker

class TimeUtils {

    companion object {

        private const val MILLISECOND_SPEC = 1_000

        /**
         * This boundary splits seconds from milliseconds. Current second counts are far below 1e11
         * and current millisecond counts far above it.
         */
        private const val TIME_THRESHOLD = 1e11

        // 06-01 14:33:00
        const val MD_HMS = "MM-dd HH:mm:ss"

        const val MD_HM = "MM-dd HH:mm"

        const val MDHM = "MM月dd日 HH:mm"

        const val MD_OR_HM = "MM/dd HH:mm"

        const val MD = "MM月dd日"

        const val HM = "HH:mm"

        const val MS = "mm分ss秒"

        const val YYMD = "yyyy年MM月dd日"

        const val YMD = "yyyy-MM-dd"

        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        /**
         * format [ms] as [format]
         * create [SimpleDateFormat] with [format] String that converts millis to timestamps
         *
         * @param [ms] millis to convert
         * @param [format] format
         * @return formatted timestamps String, or an empty String if [format] is empty
         */
        @JvmStatic
        @ApiMarker
        fun formatTime(ms: Long, format: String?): String? {
            // An empty format yields "" and an invalid pattern throws IllegalArgumentException. A
            // new formatter per call uses the default locale and zone, and no SimpleDateFormat is
            // shared across threads.
            return if (TextUtil.isEmpty(format)) {
                ""
            } else SimpleDateFormat(format).format(Date(ms))
        }

        @JvmStatic
        @ApiMarker
        fun nowString(): String? {
            return AppPackageUtil.now().toString()
        }

        @JvmStatic
        @ApiMarker
        fun formatNow(format: String?): String? {
            // nowMicros returns milliseconds, which is what Date expects.
            return formatTime(nowMicros(), format)
        }

        /**
         * Check if the two millisecond timestamps are on the same day
         *
         * @param [millisec1] first time, ms
         * @param [millisec2] second time, ms
         * @return whether on the same day
         */
        @JvmStatic
        @ApiMarker
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1: Calendar = Calendar.getInstance().apply {
                // Days are compared in a fixed UTC+8 zone, not the device zone. Two instants match
                // only if they share a UTC+8 calendar day.
                timeZone = TimeZone.getTimeZone("GMT+08:00")
                timeInMillis = millisec1
            }
            val cal2: Calendar = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
                timeInMillis = millisec2
            }
            return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2
                .get(Calendar.DAY_OF_YEAR))
        }

        /**
         * Unix timestamp in seconds
         *
         * @return present time in seconds
         */
        @JvmStatic
        @ApiMarker
        fun nowSeconds(): Long {
            val ms = System.currentTimeMillis()
            // currentTimeMillis is normally above the threshold, so it is divided:
            // 1_700_000_000_000 becomes 1_700_000_000.
            return if (ms > TIME_THRESHOLD) ms / MILLISECOND_SPEC else ms
        }

        /**
         * Unix timestamp in milliseconds
         *
         * @return present time in milliseconds
         */
        @JvmStatic
        @ApiMarker
        fun nowMicros(): Long {
            val sec = System.currentTimeMillis()
            // Despite the name, this returns milliseconds. The multiply only runs if the clock
            // reads below 1e11.
            return if (sec < TIME_THRESHOLD) sec * MILLISECOND_SPEC else sec
        }

        /**
         * Timestamp to Mins Secs String
         * such as 00:29
         *
         * @param [ms] millis to convert
         */
        @JvmStatic
        @ApiMarker
        fun formatMinSec(ms: Long): String {
            val seconds = ms / MILLISECOND_SPEC % 60
            // Hours are dropped and minutes wrap at 60: 3_725_000 ms is 3725 s, which prints
            // "02:05". Negative input gives negative fields.
            val minutes = ms / MILLISECOND_SPEC / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * get day of month, hour of day and minute from millis
         *
         * @param time millis to split
         */
        @JvmStatic
        @ApiMarker
        fun splitDateTime(time: Long): IntArray? {
            // This uses the device default zone, unlike isSameDay. The result is [day of month,
            // hour of day, minute].
            val times = IntArray(3)
            val cal = Calendar.getInstance()
            cal.timeInMillis = time
            times[0] = cal[Calendar.DAY_OF_MONTH]
            times[1] = cal[Calendar.HOUR_OF_DAY]
            times[2] = cal[Calendar.MINUTE]
            return times
        }
    }
}
