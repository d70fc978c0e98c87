package com.didi.map.outer.map;

import com.didi.map.base.TrafficEventRoutePoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the map SDK's extended map: keeps the traffic events laid on the routes and the ids
 * of the hint icons it shows, as the traffic layer hands them in.
 */
public class DidiMapExt extends DidiMap {
    private List<TrafficEventRoutePoint> trafficEvents = new ArrayList<>();
    private final Set<Long> hintIcons = new HashSet<>();

    public void setTrafficEventRoutePointInfo(List<TrafficEventRoutePoint> events) {
        trafficEvents = events;
    }

    public List<TrafficEventRoutePoint> getTrafficEventRoutePointInfo() {
        return trafficEvents;
    }

    public void showHintIcon(long hintId) {
        hintIcons.add(hintId);
    }

    public boolean hasHintIcon(long hintId) {
        return hintIcons.contains(hintId);
    }
}
