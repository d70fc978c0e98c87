/*
 * Builder for one tracking call: set the event name and an optional source, chain addParam to fill
 * the map, then call report to send everything through ThirdPartyLoginManager.reportTrack.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {
    public String eventName;
    public String source;
    public Map<String, Object> params;

    public ThirdTrackUtil(String eventName) {
        this.eventName = eventName;
        params = new HashMap<>();
    }

    public ThirdTrackUtil(String eventName, String source) {
        this.eventName = eventName;
        this.source = source;
        params = new HashMap<>();
    }

    public void report(AbsThirdPartyLoginBase login) {
        // The map is passed by reference and read later on a background thread, so params added
        // after report may or may not reach the listener.
        ThirdPartyLoginManager.reportTrack(login, eventName, source, params);
    }

    public ThirdTrackUtil addParam(String key, Object value) {
        // A null value or an empty key is skipped silently, and a repeated key overwrites the
        // earlier value.
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
        return this;
    }
}
