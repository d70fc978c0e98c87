/*
 * Takes the traffic events the map reports along routes, keeps those that apply at the current
 * route position, and passes them to the navigation wrapper through onTrafficEventListChanged.
 * Both entry points first call isAvoidEnabled, then read the event list from the map as a
 * DidiMapExt, filter it with TrafficEventRoutePoint.filterTrafficEventPoints by route id, shape
 * index and offset, and send either the filtered list or null. notifyTrafficEvents uses a position
 * the caller gives. appendTrafficIcons looks up the position on the current route itself and may
 * first drop the nearest event.
 */
package app.navigation.traffic;

import event.EventPoint;
import navi.NaviPosition;
import navi.api.NaviRoute;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;

import java.util.List;

public class AvoidTrafficManager {

    public static final String TAG = "AvoidTrafficManager";

    /**
     * Holds the map, the current route and the route-position lookup, and receives every result
     * list; it is set once in the constructor.
     */
    @NonNull
    public final NavigationWrapper_V2 navigation;

    public AvoidTrafficManager(@NonNull NavigationWrapper_V2 wrapper) {
        this.navigation = wrapper;
    }

    public void notifyTrafficEvents(long currentRouteId,
                                    int curIndex,
                                    double offset) {
        if (!isAvoidEnabled()) {
            return;
        }
        HWLog.log("notifyTrafficEventListChanged",
                "currentRouteId = " + currentRouteId
                        + ", index = " + curIndex
                        + ", offset = " + offset);
        DidiMap didiMap = navigation.getDidiMap();

        // The cast assumes the map object is a DidiMapExt; any other map type would throw
        // ClassCastException here.
        List<TrafficEventRoutePoint> originEventPointList = ((DidiMapExt)didiMap).getTrafficEventRoutePointInfo();
        // An empty or null event list is sent on as null, not as an empty list, so the receiver
        // must accept null.
        if (originEventPointList != null && originEventPointList.size() > 0) {
            //查找是否在可以展示的区域内
            List trafficEventRoutePoints =
                    TrafficEventRoutePoint.filterTrafficEventPoints(originEventPointList, currentRouteId, curIndex, offset);
            HWLog.log("notifyTrafficEventListChanged", "size = " + trafficEventRoutePoints.size());
            navigation.onTrafficEventListChanged(trafficEventRoutePoints);
        } else {
            HWLog.log("notifyTrafficEventListChanged", "null");
            navigation.onTrafficEventListChanged(null);
        }
    }

    /**
     * True only when the isAvoidLightOpen flag is on and the wrapper currently has a map; the map
     * check is what lets callers cast and use getDidiMap afterwards.
     */
    public final boolean isAvoidEnabled() {
        if (!ApolloHawaii.isAvoidLightOpen) {
            return false;
        }

        if (navigation.getDidiMap() == null) {
            HWLog.log(TAG, "check: didiMap == null");
            return false;
        }

        return true;
    }

    public void appendTrafficIcons() {
        if (!isAvoidEnabled()) {
            return;
        }

        NaviRoute currentRoute = navigation.getCurrentRoute();
        if (currentRoute == null) return;
        // Route ids are strings and are parsed here, so a non-numeric id throws
        // NumberFormatException.
        long currentRouteId = Long.parseLong(currentRoute.getRouteId());
        DidiMap didiMap = navigation.getDidiMap();
        //当前路线上的匹配位置
        NaviPosition naviPosition = navigation.getNaviManager().getRoutePosition(currentRouteId);

        List<TrafficEventRoutePoint> originEventPointList = ((DidiMapExt)didiMap).getTrafficEventRoutePointInfo();

        EventPoint nearestEventPoint = null;
        // A missing position or a negative shape index is handled the same as having no events:
        // null is sent.
        if (originEventPointList != null && originEventPointList.size() > 0 && naviPosition != null && naviPosition.index >= 0) {
            HWLog.log("appendTrafficIconList", "index = " + naviPosition.index + ", shapeOffset = " + naviPosition.shapeOffset);
            List trafficEventRoutePoints =
                    TrafficEventRoutePoint.filterTrafficEventPoints(originEventPointList, currentRouteId, naviPosition.index, naviPosition.shapeOffset);

            if (trafficEventRoutePoints.size() > 0) {
                // The filtered list is raw and is cast unchecked, so every element is assumed to
                // be an EventPoint.
                for (EventPoint eventPoint : (List<EventPoint>) trafficEventRoutePoints) {
                    // The smallest distance wins, and on equal distance the lower priority value
                    // wins. For example, from (300, priority 2), (300, priority 1) and (500,
                    // priority 0), the (300, 1) point is chosen; a full tie keeps the earlier
                    // point.
                    if (nearestEventPoint == null || eventPoint.getDistance() < nearestEventPoint.getDistance()
                            || (eventPoint.getDistance() == nearestEventPoint.getDistance() && eventPoint.getPriority() < nearestEventPoint.getPriority())) {
                        nearestEventPoint = eventPoint;
                    }
                }
            }
            // Only the single nearest point is removed, and only when the map already shows a hint
            // icon with its hint id; all other points are still sent.
            if (nearestEventPoint != null && ((DidiMapExt)didiMap).hasHintIcon(nearestEventPoint.getHintId())) {
                HWLog.log("appendTrafficIconList", "remove event by hint icon");
                trafficEventRoutePoints.remove(nearestEventPoint);
            }

            HWLog.log("appendTrafficIconList", "size = " + trafficEventRoutePoints.size());
            navigation.onTrafficEventListChanged(trafficEventRoutePoints);
        } else {
            HWLog.log("appendTrafficIconList", "null");
            navigation.onTrafficEventListChanged(null);
        }
    }
}
