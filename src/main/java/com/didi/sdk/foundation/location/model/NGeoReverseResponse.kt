package com.didi.sdk.foundation.location.model

import com.didi.sdk.business.api.Business
import com.didi.sdk.foundation.net.BaseNetResponse

/** The reverse-geocode reply: the city (and county) at the location sent. */
class NGeoReverseResponse : BaseNetResponse() {
    var cityId: String? = null
    var cityName: String? = null
    var countyId: String? = null
    var provinceName: String? = null
    var district: String? = null
    var data: Data? = null

    class Data {
        var cityId: String? = null
        var areaId: String? = null
        var region: Business.Region? = null
    }
}
