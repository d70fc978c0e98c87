/*
 * String identifiers for order actions and order parameter keys, nested so callers refer to them
 * as OrderNames.ActionNames or OrderNames.ParamKeys.
 */
package app.order.api;

public interface OrderConstants {

    interface OrderNames {

        /**
         * Every value but ACTION_GET_PAYMENT is lowercase with the action_order_ prefix, so
         * matching needs the exact strings.
         */
        interface ActionNames {
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_CANCELED_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_STATUS_ERROR = "action_order_status_error";
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
        }

        /**
         * Key prefixes differ and one key is camelCase, so code must use these constants rather
         * than a shared prefix.
         */
        interface ParamKeys {
            String KEY_ORDER_ID = "params_oid";
            String KEY_TRAVEL_ID = "params_travel_id";
            String KEY_DATA = "params_data";
            String KEY_PRODUCT_ID = "im_product_id";
            String KEY_BUSINESS_ID = "order_business_id";
            String KEY_PASSENGER_ID = "order_passenger_id";
            String KEY_PAY_STATUS = "params_pay_status";
            String KEY_ORDER_STATE = "o_state";
            String KEY_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }
}
