/*
 * Wraps two requests made through DrunkReportBiz, fetching report page info and submitting a
 * drunk-driving report, as static companion functions that turn each NetRequestCallback into a
 * success-or-failure callback. A reply counts as success only when it is non-null, its errno is 0
 * and its data is non-null; a network error or any other reply goes to the failure method.
 * reportTripInfoPage hands its arguments to report, and its callback base class sends a broadcast
 * when the report succeeds. report checks its three strings before sending anything.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 醉驾上报助手类
 * 提供静态方法封装上报逻辑，供外部调用
 */
class DrunkReportHelper private constructor() {

    companion object {
        /** 上报加载超时时间 */
        const val REPORT_LOADING_TIMEOUT = 6000L

        /** 结果页面显示时长（秒） */
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /** 醉驾上报成功广播 Action */
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 等待乘客时请求醉驾上报页面信息
         *
         * @param orderId 订单ID
         * @param callback 请求结果回调
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportBiz.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                // A transport-level error is reported the same way as an invalid reply, so callers
                // cannot tell the two apart.
                override fun onReceiveError(url: String?, error: BaseNetResponse?) {
                    callback.onInfoFailed()
                }

                override fun onReceiveResponse(url: String?, response: DrunkReportInfo?) {
                    // All three conditions must hold; for example, a reply with errno 0 but null
                    // data still goes to onInfoFailed, so onInfoReceived always gets a non-null
                    // Data.
                    if (response != null && response.errno == 0 && response.data != null) {
                        callback.onInfoReceived(response.data!!)
                    } else {
                        callback.onInfoFailed()
                    }
                }
            })
        }

        /**
         * 从行程信息页发起醉驾上报
         *
         * @param orderId 订单ID
         * @param questionId 问题ID
         * @param answerType 回答类型
         * @param callback 上报结果回调
         */
        @JvmStatic
        fun reportTripInfoPage(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // answerType is non-null here, but an empty string still fails at the check inside
            // report.
            report(orderId, questionId, answerType, callback)
        }

        /**
         * 发起醉驾上报
         *
         * @param orderId 订单ID
         * @param questionId 问题ID
         * @param answerType 回答类型
         * @param callback 上报结果回调
         */
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: ReportCallback
        ) {
            // A null or empty value in any of the three arguments ends the call here: for example,
            // questionId "" makes onReportFailed run at once and no request is sent.
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(questionId) || TextUtil.isEmpty(answerType)) {
                LogManager.l().info("", "report cancel")
                callback.onReportFailed()
                return
            }

            // orderId, questionId, answerType 已在上面通过 TextUtil.isEmpty 检查，可以安全使用 !!
            DrunkReportBiz.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveError(url: String?, error: BaseNetResponse?) {
                    callback.onReportFailed()
                }

                override fun onReceiveResponse(url: String?, response: DrunkReportResult?) {
                    // Same success rule as the info request: errno 0 with non-null data; errno 1
                    // or a missing data field calls onReportFailed.
                    if (response != null && response.errno == 0 && response.data != null) {
                        callback.onReportSucceeded(response.data!!)
                    } else {
                        callback.onReportFailed()
                    }
                }
            })
        }
    }

    /**
     * 请求醉驾上报页面信息回调接口
     */
    interface RequestReportInfoCallback {
        /**
         * 请求成功
         * @param info 醉驾上报信息数据
         */
        fun onInfoReceived(info: DrunkReportInfo.Data)

        /**
         * 请求失败或数据无效
         */
        fun onInfoFailed()
    }

    /**
     * 醉驾上报回调接口
     */
    interface ReportCallback {

        /**
         * 上报成功
         * @param data 上报返回的数据
         */
        fun onReportSucceeded(data: DrunkReportResult.Data)

        /**
         * 上报失败或数据无效
         */
        fun onReportFailed()
    }

    /**
     * 从行程信息页发起醉驾上报的回调基类
     * 上报成功后自动发送 ACTION_TRIP_DRUNK_REPORT_SUCCEED 广播
     */
    abstract class TripInfoPageReportCallback : ReportCallback {

        /**
         * An override that does not call super skips this broadcast, so receivers listening for
         * the success action are never notified.
         */
        override fun onReportSucceeded(data: DrunkReportResult.Data) {
            // 子类可以重写此方法，但需要先调用 super 来发送广播
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
