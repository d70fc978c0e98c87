package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/** The order in service, kept while it is served; null when there is none. */
public final class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    private volatile NOrderInfo order;

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public NOrderInfo getOrder() {
        return order;
    }

    public void setOrder(NOrderInfo order) {
        this.order = order;
    }
}
