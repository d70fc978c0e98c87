package order;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/** The orders that are paid for: the order in service ({@link OrderCache}). */
public final class PayOrderManager {

    private static final PayOrderManager INSTANCE = new PayOrderManager();

    private final OrderStore orderStore = new OrderStore();

    public static PayOrderManager getInstance() {
        return INSTANCE;
    }

    public OrderStore getOrderStore() {
        return orderStore;
    }

    public static final class OrderStore {

        /** The loaded order of that id, or null. */
        public NOrderInfo findOrder(String oid) {
            NOrderInfo order = OrderCache.getInstance().getOrder();
            return order != null && oid != null && oid.equals(order.mOrderId) ? order : null;
        }
    }
}
