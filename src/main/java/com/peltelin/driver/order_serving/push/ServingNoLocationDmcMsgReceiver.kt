/*
 * Records a tracking event for each push message of type 991005, sending the message's oid and
 * order status as event fields, and takes no other action.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.Tracker2
import app.push.dispatch.MessageHandler
import app.push.dispatch.targetMsgTypes
import message.DmcMessage

/**
 * @Description 未获取定位信息接收处理
 **/
class ServingNoLocationDmcMsgReceiver : MessageHandler<ServingNoLocationMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }

    override fun onReceived(dmcMsg: DmcMessage<ServingNoLocationMsg?>) {
        LogManager.getInstance().log("ServingNoLocationDmcMsgReceiver -> ", "msgType = $targetMsgTypes, data = ${dmcMsg.data}")
        // A message with no data is logged above but not tracked.
        val msg = dmcMsg.data ?: return
        Tracker2.getInstance().track(
            "hh_tech_serving_no_location_push_resp_ck",
            mapOf("oid" to msg.getOid(), "order_status" to msg.getOrderStatus())
        )
    }
}
