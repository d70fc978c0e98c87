/*
 * Singleton function object whose every invocation delegates to LogManager.instance() and returns
 * its result.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LogManager

internal object LoggerInstanceProvider : () -> LogManager by {
    LogManager.instance()
}
