package com.didi.sdk.business.api;

/** Callbacks of the business API, for the parties that register in ListenerRegistry. */
public interface ApiCallbacks {
    /** A party registered for the business API's callbacks. */
    interface Listener {
    }
}
