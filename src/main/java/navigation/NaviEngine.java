/*
 * Contract for a routing engine that can be started and stopped, report current guidance, and
 * compute a route from a start position to an end point with optional way points and a traffic
 * event.
 */
package navigation;

import navi.NaviGuidance;
import navi.NaviPosition;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface NaviEngine {
    void startEngine();

    void stopEngine();

    NaviGuidance getGuidance();

    com.didi.navi.outer.json.twentysixkbqoxtkbf_2 calcRoute(NaviPosition startPositon,
                                                LatLng endPosition, List<LatLng> wayPointList,
                                                TrafficEvent trafficEvent);
}
