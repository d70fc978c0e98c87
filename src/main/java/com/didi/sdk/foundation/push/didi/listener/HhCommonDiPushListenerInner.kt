package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType

/** The common pushes of the Hh channel, dispatched as CommonDiPushListenerInner does. */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner() {

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeHhCommonMsgReq
}
