package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType

/** The DMC pushes (kPushMessageTypeDmcMsgReq), dispatched as HhDmcDiPushListenerInner does. */
class DmcDiPushListenerInner : HhDmcDiPushListenerInner() {

    override fun messageType(): Int = PushMessageType.kPushMessageTypeDmcMsgReq.value
}
