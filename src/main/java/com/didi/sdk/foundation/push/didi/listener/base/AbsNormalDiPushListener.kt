package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import okio.ByteString

/** Takes the pushes of one message type and push type, and hands on their payload parsed as T. */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getMsgType(): MsgType

    abstract fun getMessageClass(): Class<T>

    abstract fun getPushMessageType(): PushMessageType

    abstract fun onReceive(wire: Wire, msg: T)

    override fun onReceive(msgType: Int, data: ByteArray) {
        val wire = Wire()
        payloadOf(wire, msgType, data, getMsgType(), getPushMessageType().value)?.let {
            onReceive(wire, wire.parseFrom(it.toByteArray(), getMessageClass()))
        }
    }
}

/** The payload of an app push of the given push type, or null for any other message. */
internal fun payloadOf(wire: Wire, msgType: Int, data: ByteArray, type: MsgType, pushType: Int): ByteString? {
    if (msgType != type.value) return null
    val binaryMsg = wire.parseFrom(data, BinaryMsg::class.java)
    return if (binaryMsg.type == pushType) binaryMsg.payload else null
}
