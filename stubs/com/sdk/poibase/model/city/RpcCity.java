package com.sdk.poibase.model.city;

/** Stand-in for the POI SDK: a city a POI page can search in. */
public class RpcCity {
    public int cityId;
    public String name;
}
