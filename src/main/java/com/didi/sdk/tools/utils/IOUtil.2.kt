package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Closes the receiver quietly, ignoring anything thrown by close.
 */
fun Closeable?.closeQuietly(): Closeable? = this?.apply {
    // Any Throwable from close is swallowed. The receiver is returned either way, so null stays
    // null.
    kotlin.runCatching { close() }
}
