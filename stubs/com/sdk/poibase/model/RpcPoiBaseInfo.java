package com.sdk.poibase.model;

/** Stand-in for the POI SDK: the base information of a place (written by navigation-map for the callers in the tree). */
public class RpcPoiBaseInfo {
    public String poi_id;
    public String displayname;
    public String fullname;
    public String address;
    public String addressAll;
    public double lat;
    public double lng;
    public String coordinate_type;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
    public String srctag;
}
