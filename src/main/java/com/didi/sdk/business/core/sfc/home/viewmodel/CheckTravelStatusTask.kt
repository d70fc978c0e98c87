/*
 * Starts the travel status check for travelId through SFCHomeBiz and routes the outcome to block
 * via CheckTravelStatusCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

/**
 * 检查行程状态
 */
internal suspend fun checkTravelStatusTask(
    travelId: String,
    block: (Boolean, Int?, String?) -> Unit
) {
    SFCHomeBiz.checkTravelStatus(travelId, CheckTravelStatusCallback(block))
}
