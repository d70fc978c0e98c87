/*
 * Handles push messages of type 991008 for the order being served. A message is acted on only if a
 * cached order exists, the message's order id contains that order's id, its status is 1 and the
 * order is marked as intercepted. Then its JSON is parsed into an InterceptModel and passed to
 * ArrivedInterceptUtil; any missing piece ends handling silently.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import app.push.dispatch.MessageHandler
import app.push.dispatch.targetMsgTypes
import message.DmcMessage

/**
 * @Description 弹窗消息接收
 **/
class CommonDialogDmcMsgReceiver : MessageHandler<CommonDialogDmcResultMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991008)
    }

    override fun onReceived(dmcMsg: DmcMessage<CommonDialogDmcResultMsg?>) {
        LogManager.getInstance()
                .log("CommonDialogDmcMsgReceiver -> ", "msgType = $targetMsgTypes, data = ${dmcMsg.data}")
        val msg = dmcMsg.data ?: return
        val order = OrderCache.getInstance().getOrder() ?: return
        // Matching uses contains, so a field such as "A,B" still matches cached id "B"; a null
        // result counts as no match.
        if (TextUtil.isEmpty(msg.getOrderId()) || msg.getOrderId()?.contains(order.mOrderId) != true) {
            return
        }

        if (msg.getStatus() == 1) {
            if (order.isIntercept) {
                val interceptModel = parseInterceptModel(msg.getJson()) ?: return
                ArrivedInterceptUtil.handleIntercept(interceptModel)
            }
        }
    }

    /**
     * 解析拦截业务数据
     */
    private fun parseInterceptModel(json: String?): InterceptModel? {
        if (TextUtil.isEmpty(json)) {
            return null
        }

        // runCatching turns malformed JSON into null instead of letting the exception escape
        // onReceived.
        return runCatching {
            Gson().fromJson<InterceptModel>(json, InterceptModel::class.java)
        }.getOrNull()
    }
}
