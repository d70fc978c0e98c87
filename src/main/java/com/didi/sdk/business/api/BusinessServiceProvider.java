package com.didi.sdk.business.api;

/** What the business parts are told of orders. */
public interface BusinessServiceProvider {

    /** The state of one order. */
    interface OrderInfo {
        int getOrderStatus();

        int getOrderType();
    }
}
