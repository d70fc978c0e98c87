package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Types of the pushes to the app, the type of their BinaryMsg (Wire 1.x enum). */
public enum PushMessageType implements ProtoEnum {
    /** CommonMsgReq: a text for the PushMessage listeners of its recommond_type. */
    kPushMessageTypeCommonMsgReq(1),
    /** DriverMsgPayReq: an order was paid. */
    kPushMessageTypeDriverMsgPayReq(2),
    /** Unified message: JSON {"type": DMC type, "data": ...} for the DMC message handlers. */
    kPushMessageTypeUnifyReq(3),
    /** CommonMsgReq of the Hh channel. */
    kPushMessageTypeHhCommonMsgReq(4),
    /** DMC message: JSON as kPushMessageTypeUnifyReq. */
    kPushMessageTypeDmcMsgReq(5),
    /** Marketing message: JSON of a home message. */
    kPushMessageTypeMarketingMsgReq(6);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
