/*
 * Reports order-selection page events to the shared event tracker. Each companion function builds
 * a fresh map of its arguments under fixed keys and passes it, with a fixed event ID, to the
 * tracker singleton; the refresh click instead sends a bare event. The functions are @JvmStatic so
 * Java callers can call them on the class, and they keep no state, so they can be called in any
 * order.
 */
package orderselector2

import com.didi.sdk.business.api.Tracker2 as EventTracker

class OrderSelectorTracker {

    /**
     * The companion is named Tracker2, the same simple name as the imported tracker class, which
     * is why that class is referenced through the EventTracker alias.
     */
    companion object Tracker2 {

        const val ORDER_SELECTOR_PAGE = "order_selector"
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"//即刻单列表
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"//即刻单拦截页

        /**
         * 页面ID：hh_choose_order_pg_sw
         */
        @JvmStatic
        fun reportPageSwitch(sessionId: String?, status: Int) {
            // A null session ID is stored in the map as a null value rather than skipped, since
            // the map accepts nullable values.
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["status"] = status
            EventTracker.getInstance().trackEvent("hh_choose_order_pg_sw", params)
        }

        /**
         *  点击ID：hh_choose_order_refresh_ck
         */
        @JvmStatic
        fun reportRefreshClick() {
            // No parameters are attached, so unlike the other reports this event carries no
            // session ID.
            EventTracker.getInstance().trackSimpleEvent("hh_choose_order_refresh_ck")
        }

        /**
         * 页面ID：hh_choose_order_pg_sd
         */
        @JvmStatic
        fun reportPageDisplay(sessionId: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            EventTracker.getInstance().trackEvent("hh_choose_order_pg_sd", params)
        }

        /**
         *   事件ID：hh_choose_order_card_sw
         */
        @JvmStatic
        fun reportCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            // The dispatch type is sent under the key module, not under a key named after it.
            params["module"] = orderDispatchType
            params["page"] = "选单大厅" //表示当前页面
            EventTracker.getInstance().trackEvent("hh_choose_order_card_sw", params)
        }

        /**
         *   点击ID：hh_choose_order_sort_icon_ck
         */
        @JvmStatic
        fun reportSortIconClick(sessionId: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["page"] = "选单大厅" //表式当前页面
            EventTracker.getInstance().trackEvent("hh_choose_order_sort_icon_ck", params)
        }

        /**
         *   点击ID：hh_choose_order_sort_confirm_ck
         */
        @JvmStatic
        fun reportSortConfirm(sessionId: String?, sortName: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["sort_name"] = sortName
            params["page"] = "选单大厅" //表式当前页面
            EventTracker.getInstance().trackEvent("hh_choose_order_sort_confirm_ck", params)
        }

        /**
         *   点击ID：hh_choose_order_card_pick_ck
         */
        @JvmStatic
        fun reportCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            // Sends the same order and module fields as the card switch report, but without the
            // page label.
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            params["module"] = orderDispatchType
            EventTracker.getInstance().trackEvent("hh_choose_order_card_pick_ck", params)
        }

    }
}
