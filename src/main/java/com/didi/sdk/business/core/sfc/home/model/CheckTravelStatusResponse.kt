package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** A carpool trip's status, as the server checked it. */
class CheckTravelStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var status: Int? = null
    }
}
