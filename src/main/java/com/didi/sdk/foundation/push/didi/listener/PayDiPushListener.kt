/*
 * Binds the generic listener to paid-order pushes. The base class keeps only app push messages
 * whose inner type is kPushMessageTypeDriverMsgPayReq, parses each payload as DriverMsgPayReq, and
 * passes it through onReceive to handlePayPush, which subclasses implement.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire

/** Takes the pushes that an order was paid. */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {

    abstract fun handlePayPush(wire: Wire, msg: DriverMsgPayReq)

    override fun getMsgType(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    override fun getMessageClass(): Class<DriverMsgPayReq> = DriverMsgPayReq::class.java

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeDriverMsgPayReq

    override fun onReceive(wire: Wire, msg: DriverMsgPayReq) = handlePayPush(wire, msg)
}
