/*
 * Forwards debug and error lines to the logger LogManager returns on each call, always under one
 * tag.
 */
package app.executor.log

import com.didi.sdk.business.api.LogManager

/** The executors' log lines, tagged "TheOneExecutors". */
object ExecutorLogger {
    private const val TAG = "TheOneExecutors"

    fun debug(msg: String) = LogManager.getLogger().debug(TAG, msg)

    fun error(msg: String) = LogManager.getLogger().logError(TAG, msg)
}
