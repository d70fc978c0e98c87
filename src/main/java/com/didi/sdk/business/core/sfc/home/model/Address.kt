package com.didi.sdk.business.core.sfc.home.model

/** A place the carpool order filter offers (a business area or a county). */
class Address {
    var name: String? = null
}
