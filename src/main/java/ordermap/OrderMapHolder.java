package ordermap;

import app.order.api.OrderMapProvider;

/**
 * Holds the order-map service, through which the current order's map state is read (the order
 * part sets its provider there; none is set while there is no order part).
 */
public final class OrderMapHolder {

    private static final OrderMapHolder INSTANCE = new OrderMapHolder();

    private final OrderMapService orderMapService = new OrderMapService();

    public static OrderMapHolder getInstance() {
        return INSTANCE;
    }

    public OrderMapService getOrderMapService() {
        return orderMapService;
    }

    public static final class OrderMapService {

        private volatile OrderMapProvider orderMapProvider;

        public OrderMapProvider getOrderMapProvider() {
            return orderMapProvider;
        }

        public void setOrderMapProvider(OrderMapProvider orderMapProvider) {
            this.orderMapProvider = orderMapProvider;
        }
    }
}
