package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Message types of the push link (Wire 1.x enum). */
public enum MsgType implements ProtoEnum {
    /** A push to the app: a BinaryMsg whose type is a {@link PushMessageType}. */
    kMsgTypeAppPushMessageReq(0x0100);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
