package com.didi.sdk.business.api;

/** The app's named key/value stores. */
public interface StorageService {

    /** One named key/value store. */
    interface Storage extends RouteRegistry.Route {
    }
}
