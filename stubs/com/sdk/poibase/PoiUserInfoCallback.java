package com.sdk.poibase;

/** Stand-in for the POI SDK: how the SDK learns the signed-in user from its host app. */
public interface PoiUserInfoCallback {
    String getUid();

    String getToken();
}
