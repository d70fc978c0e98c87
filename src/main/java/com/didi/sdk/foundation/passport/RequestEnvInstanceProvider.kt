/*
 * Singleton function object whose every invocation delegates to PayConfigProvider.instance() and
 * returns its result.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.PayConfigProvider

internal object RequestEnvInstanceProvider : () -> PayConfigProvider by {
    PayConfigProvider.instance()
}
