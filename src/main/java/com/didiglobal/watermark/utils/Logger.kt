/*
 * d and log both write at debug level under the caller's tag, and i writes at info level.
 */
package com.didiglobal.watermark.utils

import android.util.Log

/** The watermark log. */
object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
