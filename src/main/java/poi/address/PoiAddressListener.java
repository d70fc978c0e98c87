/*
 * Declares callbacks for address and POI events (status, errors, resolution, selection, changes,
 * clearing, favorites) and requests for POI suggestions or details, each tied to an AddressParam.
 */
package poi.address;

import callback.HttpCallback;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

public interface PoiAddressListener {
    void onAddressError(AddressParam addressParam, int type);

    void onStatusChanged(int type);

    void onAddressResolved(AddressParam addressParam, String address, boolean success);

    void onAddressSelected(AddressParam addressParam);

    void requestPoiSuggest(AddressParam addressParam, RpcPoi poi);

    void requestPoiDetail(AddressParam addressParam, RpcPoi poi);

    /**
     * Takes a caller-supplied callback typed on HttpResultBase to receive the response; the other
     * two request methods take no callback.
     */
    void requestPoiWithCallback(AddressParam addressParam, RpcPoi poi, HttpCallback<HttpResultBase> callback);

    void onPoiSelected(AddressParam addressParam, RpcPoi poi);

    void onPoiChanged(AddressParam addressParam, RpcPoi poi);

    void onAddressCleared(AddressParam addressParam);

    void setAddressFavorite(AddressParam addressParam, boolean isFavorite);
}
