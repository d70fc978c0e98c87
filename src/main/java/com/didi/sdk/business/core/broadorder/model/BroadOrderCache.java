/*
 * The cache is a fan-out. It is itself a result listener, so whoever reports a strive calls one of
 * its six callbacks. Each call is passed on unchanged, with the same argument, to every registered
 * listener in the order they were added. A listener that throws stops the rest of that dispatch.
 */
package com.didi.sdk.business.core.broadorder.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The broadcast orders' cache: the order-grab flow reports each strive here (as a listener), and
 * the cache hands it on to every listener added.
 */
public class BroadOrderCache implements IBroadOrderCache, IBroadOrderCache.IOnBroadOrderResultListener {

    /**
     * Copy-on-write: each dispatch loops over a snapshot, so a listener added during a dispatch
     * first hears the next callback.
     */
    private final List<IOnBroadOrderResultListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(IOnBroadOrderResultListener listener) {
        // The contains check, by equals, keeps a listener from being added twice, so it hears each
        // event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onStriveStart(String oid) {
        for (IOnBroadOrderResultListener listener : listeners) {
            listener.onStriveStart(oid);
        }
    }

    @Override
    public void onStriveResult(BroadOrderStriveResult result) {
        for (IOnBroadOrderResultListener listener : listeners) {
            listener.onStriveResult(result);
        }
    }

    @Override
    public void onStriveSuccess(BroadOrderStriveResult result) {
        for (IOnBroadOrderResultListener listener : listeners) {
            listener.onStriveSuccess(result);
        }
    }

    @Override
    public void onStriveFailed(BroadOrderStriveResult result) {
        for (IOnBroadOrderResultListener listener : listeners) {
            listener.onStriveFailed(result);
        }
    }

    @Override
    public void onStriveError(BroadOrderStriveResult result) {
        for (IOnBroadOrderResultListener listener : listeners) {
            listener.onStriveError(result);
        }
    }

    @Override
    public void onStriveCancelled(BroadOrderResultCancelled result) {
        for (IOnBroadOrderResultListener listener : listeners) {
            listener.onStriveCancelled(result);
        }
    }
}
