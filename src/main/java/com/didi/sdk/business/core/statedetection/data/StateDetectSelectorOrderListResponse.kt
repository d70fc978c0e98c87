package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** The orders the state detection's agent found for the driver. */
class StateDetectSelectorOrderListResponse : BaseNetResponse()
