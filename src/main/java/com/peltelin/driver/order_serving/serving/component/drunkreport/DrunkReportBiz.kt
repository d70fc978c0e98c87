/*
 * Builds and sends the two network calls of the drunk-driving report through the shared
 * NetRequestManager, both against the base URL from PayConfigProvider. requestReportInfo fetches
 * the page's info and report posts the driver's answer. Each call sends the order id as "oid" and
 * hands the parsed response to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-driving report's requests: the page's info for an order, and sending a report. */
internal object DrunkReportBiz {

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        // No request type is set here, so the builder's default applies, unlike the explicit POST
        // in report.
        val param = NetParam.Builder()
            .setBaseUrl(PayConfigProvider.getInstance().getBaseUrl())
            .setPath("dGetDrunkReportInfo")
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .build()
        NetRequestManager.getInstance().request(param, callback)
    }

    /**
     * questionId and answerType go to the server unchanged, as "question_id" and "answer_type".
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        val param = NetParam.Builder()
            .setBaseUrl(PayConfigProvider.getInstance().getBaseUrl())
            .setPath("dDrunkReport")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("question_id", questionId)
            .addParam("answer_type", answerType)
            .build()
        NetRequestManager.getInstance().request(param, callback)
    }
}
