package com.sdk.poibase.model.reversegeo;

import com.sdk.poibase.PoiUserInfoCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/** Stand-in for the POI SDK: the parameters of a reverse-geocode (position to place) request. */
public class ReverseGeoParam {
    public int productid;
    public String accKey;
    public String callerId;
    public PoiUserInfoCallback getUserInfoCallback;
    public String requester_type;
    public String mapType;
    public String lang;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public String userLocAccuracy;
    public String userLocProvider;
    public String coordinate_type;
}
