package com.didi.sdk.business.core.broadorder.model;

/** A broadcast order that was cancelled while the driver strove for it. */
public class BroadOrderResultCancelled {
    public String mOrderId;

    public BroadOrderResultCancelled(String orderId) {
        mOrderId = orderId;
    }
}
