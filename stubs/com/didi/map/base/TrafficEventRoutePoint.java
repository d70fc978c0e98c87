package com.didi.map.base;

import java.util.ArrayList;
import java.util.List;

import event.EventPoint;

/**
 * Stand-in for the map SDK: a traffic event laid on a route, at a shape point index and an offset
 * in metres past it, with its distance along the route, priority and hint icon id.
 */
public class TrafficEventRoutePoint implements EventPoint {
    public final long routeId;
    public final int index;
    public final double offset;
    public final int distance;
    public final int priority;
    public final long hintId;

    public TrafficEventRoutePoint(long routeId, int index, double offset, int distance, int priority, long hintId) {
        this.routeId = routeId;
        this.index = index;
        this.offset = offset;
        this.distance = distance;
        this.priority = priority;
        this.hintId = hintId;
    }

    @Override
    public int getDistance() {
        return distance;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public long getHintId() {
        return hintId;
    }

    /** The events of the given route that still lie ahead of the position (shape index, offset). */
    public static List<TrafficEventRoutePoint> filterTrafficEventPoints(List<TrafficEventRoutePoint> points,
                                                                        long routeId, int index, double offset) {
        List<TrafficEventRoutePoint> ahead = new ArrayList<>();
        for (TrafficEventRoutePoint point : points) {
            if (point != null && point.routeId == routeId
                    && (point.index > index || (point.index == index && point.offset >= offset))) {
                ahead.add(point);
            }
        }
        return ahead;
    }
}
