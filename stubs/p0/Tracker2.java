package p0;

import com.didi.crossplatform.track.model.EngineItem;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import q0.TrackParams;

/**
 * Stand-in for the cross-platform tracking library's tracker: each indicator goes to Omega as an
 * event named for it, with the tracker's params, the result and the extra params.
 */
public class Tracker2 {
    private final TrackParams params;

    public Tracker2(TrackParams params) {
        this.params = params;
    }

    public void report(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                       Map<String, Object> extra) {
        Map<String, Object> attrs = attrs(extra);
        attrs.put("success", success ? 1 : 0);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        Omega.trackEvent(indicator.name, attrs);
    }

    public void report(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        Omega.trackEvent(indicator.name, attrs(extra));
    }

    private Map<String, Object> attrs(Map<String, Object> extra) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("sdk_name", params.sdkName);
        attrs.put("sdk_version", params.sdkVersion);
        attrs.put("module", params.module);
        attrs.put("version", params.version);
        attrs.put("resource", params.resource);
        if (extra != null) {
            attrs.putAll(extra);
        }
        return attrs;
    }
}
