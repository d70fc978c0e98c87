package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** One carpool order list, as the server gives it. */
class SFCOrderResponse : BaseNetResponse()
