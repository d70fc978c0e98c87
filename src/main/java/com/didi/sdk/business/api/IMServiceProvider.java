package com.didi.sdk.business.api;

/** What the chat (IM) part is told of orders. */
public interface IMServiceProvider {

    /** The order a chat belongs to. */
    interface IMOrderInfo {
        int getOrderStatus();

        /** The id under which the order's track is recorded. */
        String getTrackId();
    }
}
