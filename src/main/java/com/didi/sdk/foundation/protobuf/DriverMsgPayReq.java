/*
 * An immutable Wire 1.x message that carries a paid order's id in tag 1. It is built through its
 * Builder, and PayDiPushListener parses the payload of pay pushes into it.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The push that an order was paid (Wire 1.x): its order id. */
public final class DriverMsgPayReq extends Message {

    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    private DriverMsgPayReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof DriverMsgPayReq && equals(oid, ((DriverMsgPayReq) other).oid);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, giving 0 for a null id. This matches equals, which compares only
        // the id.
        return oid == null ? 0 : oid.hashCode();
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {

        public String oid;

        public Builder() {
        }

        public Builder(DriverMsgPayReq message) {
            super(message);
            // Built from a null message, the builder starts with no id.
            if (message != null) oid = message.oid;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
