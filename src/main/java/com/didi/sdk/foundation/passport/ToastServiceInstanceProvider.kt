/*
 * Singleton function object whose every invocation delegates to ToastService.instance() and
 * returns its result.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService

internal object ToastServiceInstanceProvider : () -> ToastService by {
    ToastService.instance()
}
