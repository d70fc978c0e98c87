/*
 * An immutable Wire 1.x message for the common push, with an int32 in tag 1 and a string in tag 2.
 * It is made only through its Builder: callers set the Builder's public fields, and build copies
 * them into the message's final fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A common push (Wire 1.x): a message type and its text. */
public final class CommonMsgReq extends Message {

    /**
     * Defaults for absent fields. The constructor does not apply them, so a field left unset on
     * the Builder stays null in the message.
     */
    public static final Integer DEFAULT_RECOMMOND_TYPE = 0;
    public static final String DEFAULT_RECOMMOND_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer recommond_type;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String recommond_msg;

    private CommonMsgReq(Builder builder) {
        recommond_type = builder.recommond_type;
        recommond_msg = builder.recommond_msg;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the other object is also a CommonMsgReq and both fields match through
        // Message's field-by-field equals.
        return other == this || other instanceof CommonMsgReq
                && equals(recommond_type, ((CommonMsgReq) other).recommond_type)
                && equals(recommond_msg, ((CommonMsgReq) other).recommond_msg);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal messages hash alike.
        return java.util.Objects.hash(recommond_type, recommond_msg);
    }

    public static final class Builder extends Message.Builder<CommonMsgReq> {

        public Integer recommond_type;
        public String recommond_msg;

        public Builder() {
        }

        public Builder(CommonMsgReq message) {
            super(message);
            // A null message leaves both fields null, just like the empty constructor.
            if (message == null) return;
            recommond_type = message.recommond_type;
            recommond_msg = message.recommond_msg;
        }

        public Builder recommond_type(Integer recommond_type) {
            this.recommond_type = recommond_type;
            return this;
        }

        public Builder recommond_msg(String recommond_msg) {
            this.recommond_msg = recommond_msg;
            return this;
        }

        @Override
        public CommonMsgReq build() {
            return new CommonMsgReq(this);
        }
    }
}
