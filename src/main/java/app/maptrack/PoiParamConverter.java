/*
 * Converts between the two POI search parameter types by copying fields one by one, and stamps
 * country data onto POI result lists. Both converters return null for null input and otherwise
 * build a new object. The one structural change is the target address, which becomes, or comes
 * from, the start point pair. Object fields such as callbacks are assigned by reference, so the
 * source and the result share those callback objects. The helpers map an address type to a small
 * code and edit POI lists in place.
 */
package app.maptrack;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class PoiParamConverter {
    /**
     * Two fields change names: coordinate_type becomes coordinateType, and requester_type becomes
     * requesterType.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam addressParam) {
        if (addressParam == null) {
            return null;
        }
        PoiSelectParam poiSelectParam = new PoiSelectParam();
        poiSelectParam.city_id = addressParam.city_id;
        poiSelectParam.departure_time = addressParam.departure_time;
        poiSelectParam.query = addressParam.query;
        poiSelectParam.order_type = addressParam.order_type;
        poiSelectParam.assist = addressParam.assist;
        poiSelectParam.mansearch = addressParam.mansearch;
        poiSelectParam.is_no_cache = addressParam.is_no_cache;
        poiSelectParam.is_test = addressParam.is_test;
        poiSelectParam.productid = addressParam.productid;
        poiSelectParam.accKey = addressParam.accKey;
        poiSelectParam.mapType = addressParam.mapType;
        poiSelectParam.coordinateType = addressParam.coordinate_type;
        poiSelectParam.requesterType = addressParam.requester_type;
        poiSelectParam.currentAddress = addressParam.currentAddress;
        // The start pair is built on every conversion, wrapping targetAddress in a new RpcPoi
        // whatever its value.
        poiSelectParam.startPoiAddressPair = new PoiSelectPointPair(new RpcPoi(addressParam.targetAddress));
        poiSelectParam.addressType = addressParam.addressType;
        poiSelectParam.showSelectCity = addressParam.showSelectCity;
        poiSelectParam.canSelectCity = addressParam.canSelectCity;
        poiSelectParam.isCrossCity = addressParam.isCrossCity;
        poiSelectParam.showAllCity = addressParam.showAllCity;
        poiSelectParam.fontScale = addressParam.fontScale;
        poiSelectParam.hideHomeCompany = addressParam.hideHomeCompany;
        poiSelectParam.isGlobalRequest = addressParam.isGlobalRequest;
        poiSelectParam.searchHint = addressParam.searchHint;
        poiSelectParam.passengerType = addressParam.passengerType;
        poiSelectParam.managerCallback = addressParam.managerCallback;
        poiSelectParam.getUserInfoCallback = addressParam.getUserInfoCallback;
        poiSelectParam.setExtraParam(addressParam.getExtraParam());
        poiSelectParam.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        return poiSelectParam;
    }

    /**
     * Inverse of toPoiSelectParam, with the same two renamed fields.
     */
    public static AddressParam toAddressParam(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return null;
        }
        AddressParam addressParam = new AddressParam();
        addressParam.city_id = poiSelectParam.city_id;
        addressParam.departure_time = poiSelectParam.departure_time;
        addressParam.query = poiSelectParam.query;
        addressParam.order_type = poiSelectParam.order_type;
        addressParam.assist = poiSelectParam.assist;
        addressParam.mansearch = poiSelectParam.mansearch;
        addressParam.is_no_cache = poiSelectParam.is_no_cache;
        addressParam.is_test = poiSelectParam.is_test;
        addressParam.productid = poiSelectParam.productid;
        addressParam.accKey = poiSelectParam.accKey;
        addressParam.mapType = poiSelectParam.mapType;
        addressParam.coordinate_type = poiSelectParam.coordinateType;
        addressParam.requester_type = poiSelectParam.requesterType;
        addressParam.currentAddress = poiSelectParam.currentAddress;
        // targetAddress is copied only when the start pair carries POI info. Otherwise it keeps
        // whatever a new AddressParam holds by default.
        if (poiSelectParam.hasStartPoiInfo()) {
            addressParam.targetAddress = poiSelectParam.startPoiAddressPair.rpcPoi.base_info;
        }
        addressParam.addressType = poiSelectParam.addressType;
        addressParam.showSelectCity = poiSelectParam.showSelectCity;
        addressParam.canSelectCity = poiSelectParam.canSelectCity;
        addressParam.isCrossCity = poiSelectParam.isCrossCity;
        addressParam.showAllCity = poiSelectParam.showAllCity;
        addressParam.fontScale = poiSelectParam.fontScale;
        addressParam.hideHomeCompany = poiSelectParam.hideHomeCompany;
        addressParam.isGlobalRequest = poiSelectParam.isGlobalRequest;
        addressParam.searchHint = poiSelectParam.searchHint;
        addressParam.passengerType = poiSelectParam.passengerType;
        addressParam.managerCallback = poiSelectParam.managerCallback;
        addressParam.getUserInfoCallback = poiSelectParam.getUserInfoCallback;
        addressParam.setExtraParam(poiSelectParam.getExtraParam());
        addressParam.isDisplayTrafficReport = poiSelectParam.isDisplayTrafficReport;
        return addressParam;
    }

    // address type 3 maps to 1, 4 maps to 2, anything else to -1
    public static int getAddressTypeCode(PoiSelectParam poiSelectParam) {
        // Unlike the converters there is no null check, so a null argument throws
        // NullPointerException on this field read. For example, type 4 returns 2 and type 7
        // returns -1.
        int addressType = poiSelectParam.addressType;
        if (addressType == 3) {
            return 1;
        }
        return addressType == 4 ? 2 : -1;
    }

    // address type 3 maps to 1, 4 maps to 2, anything else to -1
    public static int getAddressTypeCode(AddressParam addressParam) {
        // Same mapping and null behaviour as the PoiSelectParam overload, read from the address
        // param instead.
        int addressType = addressParam.addressType;
        if (addressType == 3) {
            return 1;
        }
        return addressType == 4 ? 2 : -1;
    }

    /**
     * Overwrites countryId and countryCode in place on the base info of every POI in each given
     * list. A null array, a null list or a null base_info is skipped, but a null element in a list
     * throws NullPointerException when its base_info is read.
     */
    public static void applyCountryCodeToPoiList(int countryId, String countryCode, ArrayList<RpcPoi>... poiLists) {
        if (poiLists != null) {
            // For example, lists [a, b] and null with id 5 leave a and b stamped with 5 and the
            // given code, and the null list is skipped.
            for (ArrayList<RpcPoi> poiList : poiLists) {
                if (poiList != null) {
                    Iterator<RpcPoi> it = poiList.iterator();
                    while (it.hasNext()) {
                        RpcPoiBaseInfo rpcPoiBaseInfo = it.next().base_info;
                        if (rpcPoiBaseInfo != null) {
                            rpcPoiBaseInfo.countryId = countryId;
                            rpcPoiBaseInfo.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    /**
     * Behaves exactly like applyCountryCodeToPoiList: same skips, same in-place writes, same
     * NullPointerException on a null element.
     */
    public static void applyCountryCodeToPois(int countryId, String countryCode, ArrayList<RpcPoi>... poiLists) {
        if (poiLists != null) {
            for (ArrayList<RpcPoi> poiList : poiLists) {
                if (poiList != null) {
                    Iterator<RpcPoi> it = poiList.iterator();
                    while (it.hasNext()) {
                        RpcPoiBaseInfo rpcPoiBaseInfo = it.next().base_info;
                        if (rpcPoiBaseInfo != null) {
                            rpcPoiBaseInfo.countryId = countryId;
                            rpcPoiBaseInfo.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }
}
