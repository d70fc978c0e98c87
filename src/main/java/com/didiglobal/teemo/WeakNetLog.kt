/*
 * Sends weak-network log lines to Logger under the WeakNet tag and exposes a monotonic uptime
 * clock.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import logging.Logger

internal const val TAG = "WeakNet"

internal fun logInfo(content: String) {
    Logger.info(TAG, content)
}

internal fun logException(content: String, t: Throwable? = null) {
    Logger.exception(TAG, content, t)
}

internal fun uptimeMillis(): Long {
    return SystemClock.uptimeMillis()
}
