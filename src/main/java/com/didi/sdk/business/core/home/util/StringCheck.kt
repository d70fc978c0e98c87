package com.didi.sdk.business.core.home.util

/**
 * Treats null, empty, "null" and "[]" as invalid; whitespace-only text passes.
 */
fun String?.isInvalidText() = this == null || this.isEmpty() || "null" == this || "[]" == this
