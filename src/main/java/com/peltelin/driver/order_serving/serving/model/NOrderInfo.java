package com.peltelin.driver.order_serving.serving.model;

/** An order the driver serves: its id, status, and whether arriving is intercepted for it. */
public class NOrderInfo {

    public String mOrderId;
    public int mStatus;
    public boolean isIntercept;
}
