package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** The location SDK's analytics events. */
public final class OmegaUtils {

    static final String EVENT_NETWORK_STATE = "locsdk_network_state";

    private OmegaUtils() {
    }

    /** Reports whether the network was found online, with the business state at that moment. */
    public static void report(boolean online, String bizName, String bizState, Context context) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("online", online ? 1 : 0);
        attrs.put("biz_name", bizName);
        attrs.put("biz_state", bizState);
        Omega.trackEvent(EVENT_NETWORK_STATE, attrs);
    }
}
