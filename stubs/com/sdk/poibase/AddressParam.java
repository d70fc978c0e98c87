package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.Map;

/**
 * Stand-in for the POI SDK: what a caller asks of the SDK's address pages (the kind of address,
 * the city, the place it starts from and the one being edited).
 */
public class AddressParam<A, C> {
    public int city_id;
    public String departure_time;
    public String query;
    public String order_type;
    public int assist;
    public int mansearch;
    public int is_no_cache;
    public int is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinate_type;
    public String requester_type;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    /** 1 departure, 2 destination, 3 home, 4 company, 5 way point. */
    public int addressType;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public float fontScale;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public String searchHint;
    public int passengerType;
    public AddressManagerCallback managerCallback;
    public PoiUserInfoCallback getUserInfoCallback;
    public boolean isDisplayTrafficReport;
    private Map<String, Object> extraParam;

    public Map<String, Object> getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(Map<String, Object> extraParam) {
        this.extraParam = extraParam;
    }
}
