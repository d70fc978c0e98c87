/*
 * Supplies the order tab list; getOrderTabs always returns exactly one entry, HH_SELECTOR.
 */
package orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class OrderTabConfig {
    companion object {
        fun getOrderTabs(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }
}
