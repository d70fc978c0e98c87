package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.squareup.wire.Wire
import org.json.JSONObject

/** Takes the app pushes of one push type whose payload is JSON, and hands on the JSON (null when it does not parse). */
abstract class HhAbsNormalDiPushListener : AbsPushRcvDataListener(), DiPushListener {

    abstract fun messageType(): Int

    abstract fun dispatchMessage(data: JSONObject?)

    override fun onReceive(msgType: Int, data: ByteArray) {
        payloadOf(Wire(), msgType, data, MsgType.kMsgTypeAppPushMessageReq, messageType())?.let {
            dispatchMessage(runCatching { JSONObject(it.utf8()) }.getOrNull())
        }
    }
}
