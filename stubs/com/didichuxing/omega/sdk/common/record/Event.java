package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.common.OmegaConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Omega SDK's event: an id and its attributes, printed as "id {attrs}". */
public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** Adds the current network type ("wifi", "mobile", "none") as attribute "net_type". */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        String type = "none";
        Context context = OmegaConfig.application;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
            }
        }
        attrs.put("net_type", type);
    }

    @Override
    public String toString() {
        return eventId + " " + attrs;
    }
}
