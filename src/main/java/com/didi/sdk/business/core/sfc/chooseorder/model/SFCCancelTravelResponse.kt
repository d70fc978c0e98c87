package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to the carpool choose-order page's request of that name. */
class SFCCancelTravelResponse : BaseNetResponse()
