package com.didi.sdk.business.core.broadorder.model;

/** How striving for (grabbing) a broadcast order ended. */
public class BroadOrderStriveResult {
    public String orderID;

    public BroadOrderStriveResult(String orderID) {
        this.orderID = orderID;
    }
}
