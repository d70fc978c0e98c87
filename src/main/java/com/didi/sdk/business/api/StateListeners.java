package com.didi.sdk.business.api;

/** Listeners of the app's state (see {@link StateManager}). */
public interface StateListeners {

    /** Told when the app comes to the foreground or goes to the background. */
    interface StateListener {
        void onStateChanged(boolean foreground);
    }
}
