/*
 * Holds the driver's trip list as raw JSON, left for its reader to parse.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/** The driver's carpool trips. */
class SFCTravelResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
