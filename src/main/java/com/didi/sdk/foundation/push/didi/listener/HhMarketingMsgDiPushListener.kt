/*
 * Turns marketing pushes into a callback. The base class keeps pushes of this type and parses
 * their JSON. onMarketingMsg is empty here, and subclasses override it; it receives null for a
 * payload that is not JSON.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import org.json.JSONObject

/** Takes the marketing pushes (JSON). */
open class HhMarketingMsgDiPushListener : HhAbsNormalDiPushListener() {

    override fun messageType(): Int = PushMessageType.kPushMessageTypeMarketingMsgReq.value

    override fun dispatchMessage(data: JSONObject?) = onMarketingMsg(data)

    open fun onMarketingMsg(jSONObject: JSONObject?) {
    }
}
