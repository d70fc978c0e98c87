package com.didi.sdk.business.api;

import android.content.Intent;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.tools.BroadcastUtil;

/** Tells the app that an order was paid: an in-app broadcast with the order's id. */
public class PayPushDispatcher {

    public static final String ACTION_ORDER_PAID = "action_order_paid";
    public static final String EXTRA_OID = "oid";

    private static final PayPushDispatcher INSTANCE = new PayPushDispatcher();

    public static PayPushDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchPayPush(DriverMsgPayReq msg) {
        BroadcastUtil.sendBroadcast(new Intent(ACTION_ORDER_PAID).putExtra(EXTRA_OID, msg.oid));
    }
}
