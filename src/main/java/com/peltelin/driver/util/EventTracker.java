/*
 * Sends analytics events through Tracker2 after adding common fields to the event's map. The
 * fields are car level, current order status, order id and app version code. Each field is added
 * only when the caller has not supplied it. Every trackEvent overload ends in trackEventWithLabel.
 * A null map there is replaced by a new HashMap, and a caller's map is changed in place.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.CarInfoManager;
import com.didi.sdk.business.api.Tracker2;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.order_serving.OrderServingClient;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EventTracker {

    public static void trackEvent(@NotNull String eventId, Map<String, Object> arg) {
        trackEventWithLabel(eventId, null, arg);
    }

    public static void trackEventWithLabel(@NotNull String eventId, String label, Map<String, Object> arg) {
        if (arg != null) {
            Map<String, Object> params = addCommonParams(arg);
            Tracker2.getInstance().trackEvent(eventId, label, params);
        } else {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> params = addCommonParams(map);
            Tracker2.getInstance().trackEvent(eventId, label, params);
        }
    }

    public static void trackEvent(@NotNull String eventId) {
        trackEvent(eventId, null);
    }


    public static Map<String, Object> addCommonParams(@NotNull Map<String, Object> arg) {
        if (!arg.containsKey("car_level")) {
            arg.put("car_level", CarInfoManager.getInstance().getCarLevel());
        }
        if (!arg.containsKey("order_status")) {
            // When there is no current order, the string "null" is stored instead of a null value.
            arg.put("order_status", getOrderInfo() != null ? getOrderInfo().mStatus : "null");
        }
        // A caller key spelled either order_id or orderid counts as present, so no second id key
        // is added.
        if (!arg.containsKey("order_id") && !arg.containsKey("orderid")) {
            arg.put("order_id", ((getOrderInfo() == null || getOrderInfo().mOrderId == null) ? "null" : getOrderInfo().mOrderId));
        }

        if (!arg.containsKey("app_vcode")) {
            arg.put("app_vcode", HHDriverApplication.getApplicationContext().getVersionCode());
        }
        return arg;
    }

    public static NOrderInfo getOrderInfo() {
        // If getCurrentOrder throws, an empty NOrderInfo is returned; if it returns null, null is
        // passed on.
        NOrderInfo orderInfo = new NOrderInfo();
        try {
            orderInfo = OrderServingClient.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }
}
