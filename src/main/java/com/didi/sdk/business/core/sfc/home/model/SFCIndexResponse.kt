package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/** The carpool home page's content, as the server gives it. */
class SFCIndexResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
