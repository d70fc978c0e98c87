package com.didi.sdk.business.core.locationreport.api.interfaces

/**
 * 上报监听
 *
 */
interface IReportListener {
    /**
     * 上报回调
     */
    fun onReport()
}
