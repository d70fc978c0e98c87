/*
 * Keeps one route per name in a concurrent map and creates a route with a new QuavaRaFactory the
 * first time a name is asked for. findRoute, getStorage and storage return the same cached route
 * for the same name.
 */
package com.didi.sdk.business.api;

import java.util.concurrent.ConcurrentHashMap;

import app.quavara.QuavaRaFactory;

/** Hands out the app's named stores ({@link RouteRegistry.Route}), each made by the app's storage factory ({@link QuavaRaFactory}). */
public class ComponentRouter {

    private static final ComponentRouter INSTANCE = new ComponentRouter();

    private final ConcurrentHashMap<String, RouteRegistry.Route> routes = new ConcurrentHashMap<>();

    public static ComponentRouter getInstance() {
        return INSTANCE;
    }

    public static ComponentRouter get() {
        return INSTANCE;
    }

    /**
     * ConcurrentHashMap rejects a null key, so a null name throws NullPointerException.
     */
    public RouteRegistry.Route findRoute(String name) {
        RouteRegistry.Route route = routes.get(name);
        if (route == null) {
            // Two threads that miss at once may both create a route; putIfAbsent keeps the first
            // one stored, and both callers then return that one while the other is dropped.
            route = new QuavaRaFactory().create(name);
            RouteRegistry.Route known = routes.putIfAbsent(name, route);
            if (known != null) {
                route = known;
            }
        }
        return route;
    }

    public RouteRegistry.Route getStorage(String name) {
        return findRoute(name);
    }

    public RouteRegistry.Route storage(String name) {
        return findRoute(name);
    }
}
