package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The parties registered for the business API's callbacks, in the order they came. */
public class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final List<ApiCallbacks.Listener> listeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(ApiCallbacks.Listener listener) {
        listeners.add(listener);
    }
}
