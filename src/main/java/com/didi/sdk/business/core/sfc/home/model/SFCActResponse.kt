package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/** The carpool home page's activities. */
class SFCActResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
