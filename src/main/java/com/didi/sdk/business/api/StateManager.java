/*
 * Counts the started activities of the app that ApplicationHolder supplies. It calls each
 * registered StateListener when that count crosses between zero and above zero: true when the
 * first activity starts, false when the last one stops. watch must run before any counting
 * happens. Listeners hear only later transitions, never the current state on registration.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows whether the app is in the foreground (some activity started) and tells its listeners. */
public class StateManager {

    private static final StateManager INSTANCE = new StateManager();

    private final List<StateListeners.StateListener> listeners = new CopyOnWriteArrayList<>();
    private Application watched;
    /**
     * Number of activities between onActivityStarted and onActivityStopped, kept at zero or above
     * by change.
     */
    private int started;

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public void registerStateListener(StateListeners.StateListener listener) {
        // Skips a listener already present, so registering it twice does not produce duplicate
        // calls.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Follows the app from when ApplicationHolder.init hands it in, so no started page is missed.
     */
    synchronized void watch() {
        Application app = ApplicationHolder.getInstance().getApp();
        // With no app yet, or when this app is already watched, returns without adding callbacks
        // again, so repeated calls do not double-count starts.
        if (app == null || app == watched) {
            return;
        }
        watched = app;
        // Resets the count for a newly watched app, because starts seen for an earlier app do not
        // apply to it.
        started = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                change(1);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                change(-1);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void change(int delta) {
        boolean was;
        boolean now;
        synchronized (this) {
            was = started > 0;
            // For example: A starts (0→1, listeners told true); B starts (1→2, no call); A stops
            // (2→1, no call); B stops (1→0, told false). Math.max keeps an unmatched stop from
            // going below zero.
            started = Math.max(0, started + delta);
            now = started > 0;
        }
        // Listeners run outside the lock, so a listener that calls back into this object cannot
        // block on it.
        if (was != now) {
            for (StateListeners.StateListener listener : listeners) {
                listener.onStateChanged(now);
            }
        }
    }
}
