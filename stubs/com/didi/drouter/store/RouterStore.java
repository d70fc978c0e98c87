package com.didi.drouter.store;

import com.didi.drouter.router.twentysixnisogycj_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the DRouter SDK's store: keeps an entry per store id or key (the route meta it was
 * resolved with, or the value put under it).
 */
public final class RouterStore {

    private static final Map<Object, twentysixzxgeo_2> ENTRIES = new ConcurrentHashMap<>();

    private RouterStore() {
    }

    /** Registers a host, enabled or not; nothing asks for hosts back, so none is kept. */
    public static void twentysixkbqoxtkbf(String host, boolean enabled) {
    }

    /** The entry of a store id; the first resolve binds it to the route meta. */
    public static twentysixzxgeo_2 twentysixnkmie(twentysixkbqoxtkbf_2 storeId, twentysixnisogycj_2 routeMeta) {
        return ENTRIES.computeIfAbsent(storeId, id -> new twentysixzxgeo_2(routeMeta));
    }

    /** Puts a value under a key; returns its new entry. */
    public static <T> twentysixzxgeo_2 twentysixktbqsx(twentysixuitgu_2<T> storeKey, T value) {
        twentysixzxgeo_2 entry = new twentysixzxgeo_2(value);
        ENTRIES.put(storeKey, entry);
        return entry;
    }
}
