/*
 * Module-internal fallback names; DEFAULT_LOG_TAG tags untagged logger calls.
 */
package com.didi.sdk.foundation.logger

internal const val DEFAULT_LOG_TAG = "default"
internal const val DEFAULT_LOG_FILE = "default_main"
