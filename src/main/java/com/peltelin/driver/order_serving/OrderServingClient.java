package com.peltelin.driver.order_serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/** The serving part as other parts reach it: the order in service, null when there is none. */
public final class OrderServingClient {
    public static NOrderInfo getCurrentOrder() {
        return OrderCache.getInstance().getOrder();
    }
}
