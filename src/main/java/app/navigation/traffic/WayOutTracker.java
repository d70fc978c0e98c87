/*
 * Times one reroute request and reports it as an analytics event. setRouteIndex records the route
 * index and the trigger time, and recordResult later records the receive time, computes diffTime
 * and reports the index, route id, times, result flag and error code. The two calls share these
 * fields, so recordResult is only meaningful after setRouteIndex; without it triggerTime stays 0
 * and diffTime equals the raw receive time.
 */
package app.navigation.traffic;

import tracking.EventDesc;

import com.didi.hawaii.utils.HWSystem;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

public class WayOutTracker {
    public static final String trackerName = "WayOutTrackerManager";

    @EventDesc(desc = "弱网条件下收到偏航请求回复")
    public static final String eventName = "pub_map_navi_yaw_drawroute_bt";

    public int routeIndex;
    public long triggerTime;
    public long receiveTime;
    public long diffTime;


    public void recordResult(String routeId, boolean suc, String errorCode) {
        receiveTime = HWSystem.currentTime();
        diffTime = receiveTime - triggerTime;
        reportEvent(routeId, suc, errorCode);
    }

    public void setRouteIndex(int index) {
        this.routeIndex = index;
        triggerTime = HWSystem.currentTime();
    }
    public final void reportEvent(String routeId,boolean suc,String errorCode){
        HashMap<String,Object> params = new HashMap<>();
        params.put("idx",routeIndex);
        params.put("routid",routeId);
        params.put("trigger_time",triggerTime);
        params.put("receive_time",receiveTime);
        params.put("diff_time",diffTime);
        // Success is reported as 1 and failure as 0, not as a boolean.
        params.put("result",suc?1:0);
        params.put("code",errorCode);
        Omega.trackEvent(eventName,params);
    }
}
