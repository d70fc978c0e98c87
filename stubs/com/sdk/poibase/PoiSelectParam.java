package com.sdk.poibase;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;
import java.util.Map;

/** Stand-in for the POI SDK: the parameters of a POI selection (search, pick-up or drop-off page). */
public class PoiSelectParam<A, C> {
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
    public String accessKeyId;
    public String callerId;
    public String entrancePageId;
    public String mapType;
    public String coordinateType;
    public String requesterType;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo searchTargetAddress;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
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
    public boolean isShowWayPointNewGuidebubble;
    public boolean isDispalyDestinationMapEntranceV6;
    public CommonAddressControlType commonAddressControlType;
    private Map<String, Object> extraParam;
    private ArrayList<C> cityList;

    /** True when the start pair holds a place with its base information. */
    public boolean hasStartPoiInfo() {
        return startPoiAddressPair != null && startPoiAddressPair.rpcPoi != null
                && startPoiAddressPair.rpcPoi.base_info != null;
    }

    public Map<String, Object> getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(Map<String, Object> extraParam) {
        this.extraParam = extraParam;
    }

    public ArrayList<C> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<C> cityList) {
        this.cityList = cityList;
    }
}
