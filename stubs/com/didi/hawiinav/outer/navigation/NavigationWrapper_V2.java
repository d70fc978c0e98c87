package com.didi.hawiinav.outer.navigation;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navi.NaviPosition;
import navi.api.NaviRoute;
import navigation.RouteData;

/**
 * Stand-in for the navigation engine SDK's navigation: takes a route, matches the car's locations
 * onto it and keeps the traffic events handed to it for display; draws nothing.
 */
public class NavigationWrapper_V2 {
    private final DidiMap map;
    private final NaviManager naviManager = new NaviManager();
    private NaviRoute currentRoute;
    private List<?> trafficEvents;

    public NavigationWrapper_V2(DidiMap map) {
        this.map = map;
    }

    public DidiMap getDidiMap() {
        return map;
    }

    public void setRoute(RouteData route) {
        currentRoute = new DriverRoute(route);
    }

    public NaviRoute getCurrentRoute() {
        return currentRoute;
    }

    public NaviManager getNaviManager() {
        return naviManager;
    }

    /** Matches the car onto the current route: the nearest shape segment and the metres past its start. */
    public void onLocationChanged(LatLng car) {
        if (currentRoute == null) {
            return;
        }
        List<LatLng> points = currentRoute.getRoutePoints();
        double cosLat = Math.cos(Math.toRadians(car.latitude));
        NaviPosition best = null;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double dx = (b.longitude - a.longitude) * cosLat, dy = b.latitude - a.latitude;
            double px = (car.longitude - a.longitude) * cosLat, py = car.latitude - a.latitude;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * dx + py * dy) / len2));
            double ex = px - t * dx, ey = py - t * dy;
            double dist = ex * ex + ey * ey;
            if (dist < bestDist) {
                bestDist = dist;
                best = new NaviPosition();
                best.index = i;
                best.shapeOffset = t * Math.sqrt(len2) * METERS_PER_DEGREE;
            }
        }
        if (best != null) {
            naviManager.positions.put(Long.parseLong(currentRoute.getRouteId()), best);
        }
    }

    private static final double METERS_PER_DEGREE = 111_195;

    /** Takes the traffic events to show along the route; null clears them. */
    public void onTrafficEventListChanged(List<?> events) {
        trafficEvents = events;
    }

    public List<?> getTrafficEvents() {
        return trafficEvents;
    }

    /** Where the car was last matched on each route. */
    public static class NaviManager {
        final Map<Long, NaviPosition> positions = new HashMap<>();

        /** The car's matched position on the route, or null before any match. */
        public NaviPosition getRoutePosition(long routeId) {
            return positions.get(routeId);
        }
    }
}
