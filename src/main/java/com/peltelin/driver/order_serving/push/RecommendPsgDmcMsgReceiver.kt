/*
 * Turns push messages of type 991010 with status 1 into a broadcast that carries the message text
 * under param_floating_bar_show_text; other messages are only logged.
 */
package com.peltelin.driver.order_serving.push

import android.content.Intent
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.foundation.tools.BroadcastUtil
import app.push.dispatch.MessageHandler
import app.push.dispatch.targetMsgTypes
import message.DmcMessage

/**
 * @Description 推荐乘客浮条消息接收
 **/
class RecommendPsgDmcMsgReceiver : MessageHandler<RecommendPsgDmcMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991010)
    }

    override fun onReceived(dmcMsg: DmcMessage<RecommendPsgDmcMsg?>) {
        LogManager.getInstance().log("RecommendPsgDmcMsgReceiver -> ", "msgType = $targetMsgTypes, data = ${dmcMsg.data}")
        val msg = dmcMsg.data ?: return
        // Only status 1 sends the show broadcast; this class has no hide path, so any other status
        // does nothing.
        if (msg.getStatus() == 1) {
            val intent = Intent("action_recommend_psg_floating_bar_show")
            intent.putExtra("param_floating_bar_show_text", msg.getText())
            BroadcastUtil.sendBroadcast(intent)
        }
    }
}
