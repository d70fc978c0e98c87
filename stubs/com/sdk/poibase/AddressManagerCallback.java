package com.sdk.poibase;

/** Stand-in for the POI SDK: the host app's address manager, handed to the SDK's pages. */
public interface AddressManagerCallback {
}
