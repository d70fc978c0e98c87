package com.sdk.poibase.model.common;

/** Stand-in for the POI SDK: a saved (home or company) address as its rows show it. */
public class RpcCommonPoi {
    public String displayName;
    public String address;
}
