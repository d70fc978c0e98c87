/*
 * Singleton function object whose every invocation delegates to WebService.instance() and returns
 * its result.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.UrlRouter as WebService

internal object WebServiceInstanceProvider : () -> WebService by {
    WebService.instance()
}
