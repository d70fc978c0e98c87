/*
 * Singleton function object whose every invocation delegates to LocationService.instance() and
 * returns its result.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationProvider as LocationService

internal object LocationInstanceProvider : () -> LocationService by {
    LocationService.instance()
}
