package com.peltelin.driver.order_serving.modifydeparture.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to moving an order's pick-up point. */
class ModifyDepartureResultModel : BaseNetResponse()
