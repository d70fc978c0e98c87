package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The destination counties the carpool order list can be filtered by. */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var destCountyInfo: List<Address>? = null
    }
}
