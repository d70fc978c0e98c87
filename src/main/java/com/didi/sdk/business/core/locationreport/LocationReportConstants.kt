/*
 * Holds compile-time constants in a companion object: bundle keys for an order id and collected
 * info, request codes, and default limits for uploaded location count and location age.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
    companion object {
        // bundle
        /**
         * 参数：订单id
         */
        const val PARAMS_OID = "params_oid"

        /**
         * 参数：采集信息
         */
        const val PARAM_COLLECT_INFO = "param_collect_info"

        // request
        const val REQ_UP_BASIC_INFO = 0xc

        const val REQ_UP_ORDR_TRACK = Int.MAX_VALUE
        /**
         * 默认最大上传定位点个数
         */
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 10

        const val DEFAULT_MAX_LOC_AGE = 500
    }
}
