/*
 * Gathers key-value parameters for one analytics event through chained calls, then passes the
 * event name and the gathered map to Omega.trackEvent. The constructor argument becomes the event
 * name, and withPmn and withSession store values under the short keys pmn and se.
 */
package pay.tracker;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.OmegaConfig;

import logging.PayLogger;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    public Map<String, Object> params = new HashMap<>();
    public String eventName;

    public EventBuilder(String moduleName) {
        this.eventName = moduleName;
    }

    public EventBuilder withPmn(String pmn) {
        return withParam("pmn", pmn);
    }

    public EventBuilder withSession(String sid) {
        return withParam("se", sid);
    }

    public EventBuilder withParams(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    // Flags are reported as 1 / 0
    public EventBuilder withFlag(String key, boolean flag) {
        this.params.put(key, flag ? 1 : 0);
        return this;
    }

    public void track() {

        // With a null or empty name nothing is sent, and all gathered parameters are dropped.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // A missing Omega init only logs a warning; the event is still passed on.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.log(TrackerFactory.BASE_TAG, TrackerFactory.TRACKER_TAG, "Omega not init.");
        }
        Omega.trackEvent(eventName, params);
    }

    public EventBuilder withParam(String key, Object value) {
        // Null keys or values are skipped, so withPmn(null) leaves any earlier pmn in place.
        if (key != null && value != null) {
            this.params.put(key, value);
        }
        return this;
    }
}
