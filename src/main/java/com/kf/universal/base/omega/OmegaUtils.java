/*
 * Reports analytics events through Omega.trackEvent. When OrderStore holds pay params, it adds the
 * current order's details to the event; trackEvent is the shorthand for events with no extra
 * parameters.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {
    public static void trackEventWithOrder(String eventId,@Nullable Map<String, Object> map){
        UniversalPayParams paySession = OrderStore.INSTANCE.getPayParams();
        if(paySession!=null){
            // A null map is replaced so the order fields can be added. With no pay params, a null
            // map reaches Omega unchanged.
            if(map == null){
                map =new HashMap<>();
            }
            // Order fields overwrite any value the caller put under the same key.
            map.put(OmegaConstant.EventKey.businessId,paySession.bid);
            map.put(OmegaConstant.EventKey.orderId,paySession.oid);
            map.put(OmegaConstant.EventKey.orderStatus,paySession.orderStatus);
            map.put(OmegaConstant.EventKey.carLevel,paySession.carLevel);
            //预支付（预约）source=1
            map.put(OmegaConstant.EventKey.source,paySession.isPrepay?1:paySession.source);
        }
        Omega.trackEvent(eventId,map);
    }

    public static void trackEvent(String eventId){
        trackEventWithOrder(eventId,null);
    }
}
