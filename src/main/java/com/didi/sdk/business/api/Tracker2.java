package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.analysis.Tracker;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's event tracker: hands each event to Omega, with the params put once for all events and
 * those of the service's params provider.
 */
public class Tracker2 {

    private static final Tracker2 INSTANCE = new Tracker2();

    private final Map<String, Object> commonParams = new ConcurrentHashMap<>();
    private volatile ApiClient service;

    public static Tracker2 getInstance() {
        return INSTANCE;
    }

    public static Tracker2 instance() {
        return INSTANCE;
    }

    public static Tracker2 get() {
        return INSTANCE;
    }

    public static Tracker2 getTracker() {
        return INSTANCE;
    }

    /** Starts Omega for the service's app and host. */
    public void setService(ApiClient client) {
        service = client;
        Omega.init(client.getContext(), client.getOmegaHost());
    }

    /** A param sent with every later event. */
    public void putParam(String key, Object value) {
        commonParams.put(key, value);
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    /** An event with no params of its own (order selection's clicks). */
    public void trackSimpleEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        trackEvent(eventId, null, params);
    }

    public void trackEvent(String eventId, String label, Map<String, ?> params) {
        Event event = Omega.newEvent(eventId);
        event.putAllAttrs(commonParams);
        ApiClient client = service;
        ApiClient.ParamsProvider provider = client == null ? null : client.getParamsProvider();
        if (provider != null) {
            event.putAttr("company_id", provider.getCompanyId());
            event.putAttr("package_name", provider.getPackageName());
            event.putAttr("virtual_package_name", provider.getVirtualPackageName());
        }
        if (label != null && !label.isEmpty()) {
            event.putAttr("label", label);
        }
        if (params != null) {
            event.putAllAttrs(params);
        }
        Omega.trackEvent(event);
    }

    public void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, null, params);
    }

    public void track(String eventId, String label, Map<String, ?> params) {
        trackEvent(eventId, label, params);
    }

    /** Records a caught error. */
    public void trackError(String tag, Throwable e) {
        Tracker.trackGood(tag, e);
    }

    /** The page id of an activity: its class's simple name; null for no activity. */
    public String getPageId(Activity activity) {
        return activity == null ? null : activity.getClass().getSimpleName();
    }
}
