package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/** Hands out the app's named stores ({@link RouteRegistry.Route}), each kept in its own preferences file. */
public class ComponentRouter {

    private static final ComponentRouter INSTANCE = new ComponentRouter();

    private final ConcurrentHashMap<String, RouteRegistry.Route> routes = new ConcurrentHashMap<>();

    public static ComponentRouter getInstance() {
        return INSTANCE;
    }

    public static ComponentRouter get() {
        return INSTANCE;
    }

    public RouteRegistry.Route findRoute(String name) {
        RouteRegistry.Route route = routes.get(name);
        if (route == null) {
            Context context = ApplicationHolder.getInstance().getAppContext();
            route = new PrefsRoute(context.getSharedPreferences(name, Context.MODE_PRIVATE));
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

    private static final class PrefsRoute implements RouteRegistry.Route {
        private final SharedPreferences prefs;

        PrefsRoute(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public long getLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }

        @Override
        public void putLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        @Override
        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        @Override
        public void putString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
