/*
 * Static helpers for the departure POI flow. Most compare RpcPoi objects by exact coordinates and
 * display name, or search lists for such matches. Others derive the current adsorb rate from the
 * drag count held by DepartureContext, serialize the connected Wi-Fi entry to JSON, and map the
 * app package to a channel code. The rest collapse operation names and decide whether an operation
 * should refresh the rgeo POI. Apart from the DEBUG flag, no state is kept.
 */
package app.departure;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.DepartureContext;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;

import app.location.LocationData;
import app.model.DepartureInfo;
import collection.CollectionUtils;
import s30.AppPackageUtil;
import com.didi.sdk.business.api.LocationProvider;

import app.maptrack.DebugLog;
import app.maptrack.MapLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiHelper {
    public static boolean DEBUG = false;
    /**
     * Display density scale factor from the context's resources, e.g. 2.0 where one dp is two
     * pixels.
     */
    public static float getDensity(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return scale;
    }

    public static boolean isSameDisplayName(RpcPoi newRpcPoi, RpcPoi oldRpcPoi) {
        // Both names must be present and non-empty, so two POIs that both lack a display name are
        // not treated as the same. The comparison is case-sensitive.
        if (newRpcPoi != null && newRpcPoi.base_info != null && oldRpcPoi != null && oldRpcPoi.base_info != null
                && !TextUtils.isEmpty(newRpcPoi.base_info.displayname) && !TextUtils.isEmpty(oldRpcPoi.base_info.displayname)) {
            return newRpcPoi.base_info.displayname.equals(oldRpcPoi.base_info.displayname);
        }
        return false;
    }

    public static boolean hasLocationPermission(@NonNull Context context) {
        // Checks only the coarse location permission, through the application context.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static float getCurrentAdsorbRate() {
        // For example, after one drag the count is 1, so the rate comes from middle_range when the
        // drag toggle is allowed; otherwise it is 0.05.
        float rate = MapLevelConfig.getAdsorbRate(DepartureContext.getInstance().getMapDragTimes());
        return rate;
    }

    public static void logDebug(String tag, String msg) {
        // Guarded by the static DEBUG flag, which starts false.
        if (DEBUG) {
            new StringBuilder().append("---dev2019---").append(msg);
        }
    }

    public static boolean isCurrentCityMatched() {
        String cityConfigName = LocationProvider.getInstance().getCityId();
        String pageCityName = DepartureContext.getInstance().getCityId();
        // Exact string comparison of the city id from LocationProvider with the one held by
        // DepartureContext.
        if (cityConfigName.equals(pageCityName)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSameLocation(RpcPoi source, RpcPoi dest) {
        if (source != null && dest != null) {
            // Exact double equality, unlike the 1e-5 tolerance of GeoUtils.isNearlySameLocation,
            // so points differing only in the last digit count as different.
            return source.base_info.lat == dest.base_info.lat && source.base_info.lng == dest.base_info.lng;
        }
        return false;
    }

    public static String getConnectedWifiJson() {
        // Returns the first entry whose connect flag is set. When none is connected, the result is
        // the empty string rather than an empty JSON object.
        for (LocDataDef.LocWifiInfo locWifiInfo : DIDILocBusinessHelper.getInstance().getWifiList()) {
            if (locWifiInfo != null && locWifiInfo.connect) {
                return wifiInfoToJson(locWifiInfo);
            }
        }
        return "";
    }

    public static String wifiInfoToJson(LocDataDef.LocWifiInfo locWifiInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The mac field is written under the "bssid" key.
            jsonObject.put("bssid", locWifiInfo.mac);
            jsonObject.put("ssid",locWifiInfo.ssid);
            jsonObject.put("level",locWifiInfo.level);
            jsonObject.put("time_diff",locWifiInfo.time_diff);
        } catch (JSONException e) {

        }
        return jsonObject.toString();
    }

    /**
     * Null input yields null; altitude is carried over alongside latitude and longitude.
     */
    public static LatLng toLatLng(LocationData locationData) {
        if (locationData == null) return null;
        return  new LatLng(locationData.latitude, locationData.longitude, locationData.altitude);
    }

    public static boolean shouldDisplayInVisitorMode(@NonNull Context context, boolean isVisitMode, boolean isHasAddDepartureMarker) {
        boolean isHasLocationPermission = hasLocationPermission(context);
        MapLogger.debug("departure", "isAllowDisplayInVisitorMode isVisitMode = " + isVisitMode + " ，" +
                "isHasLocationPermission=" + isHasLocationPermission + "， isHasAddDepartureMarker= )"
                + isHasAddDepartureMarker);
        // The result depends only on the two flags: it is true exactly when in visitor mode and no
        // departure marker has been added yet. The permission result only feeds the log line
        // above.
        if (!isVisitMode) {
            return false;
        }
        if (isHasAddDepartureMarker) {
            return false;
        }
        return true;
    }

    public static boolean containsDeparturePoi(List<DepartureInfo> departureInfos, RpcPoi poi) {
        if(CollectionUtils.isEmpty(departureInfos) || poi == null) {
            return false;
        }
        for (DepartureInfo departureInfo : departureInfos) {
            // Null entries are skipped, and each entry is matched by the exact coordinates of its
            // POI.
            if (departureInfo != null && isSameLocation(departureInfo.getPoi(), poi)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsSameLocation(List<RpcPoi> rpcPois, RpcPoi poi) {
        if(CollectionUtils.isEmpty(rpcPois) || poi == null) {
            return false;
        }
        for (RpcPoi rpcPoi : rpcPois) {
            if (isSameLocation(rpcPoi, poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A single entry must match on both exact coordinates and a non-empty, equal display name.
     */
    public static boolean containsSameLocationAndName(List<RpcPoi> rpcPois, RpcPoi poi) {
        if(CollectionUtils.isEmpty(rpcPois) || poi == null) {
            return false;
        }
        for (RpcPoi rpcPoi : rpcPois) {
            if (isSameLocation(rpcPoi, poi) && isSameDisplayName(rpcPoi, poi)) {
                return true;
            }
        }
        return false;
    }

    public static Bitmap captureViewBitmap(View view) {
        if(view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        // Replaces the view's layout params with WRAP_CONTENT and measures with UNSPECIFIED so the
        // view takes its natural size, then lays it out at the origin. This way a view that has
        // never been laid out does not report zero size. The returned bitmap is the view's own
        // drawing cache.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 将操作类型归并为上报的op值，未匹配时返回oldOperation
     */
    public static String normalizeOperation(String oldOperation , String op) {
        // op must not be null, since a switch on a null String throws NullPointerException. For
        // example, "sug_poi" becomes "rec_poi", "back_to_loc" becomes "follow_location", and an
        // unrecognized op returns oldOperation unchanged.
        switch (op) {
            case "drag_map":
            case "tab_to_firstpage":
            case "change_city":
            case "bubble_to_firstpage":
                return "drag_map";
            case "rec_poi":
            case "sug_poi":
                return "rec_poi";
            case "back_to_loc":
            case "follow_location":
                return "follow_location";

        }
        return  oldOperation ;
    }

    public static String getAppChannel(Context context) {
        if (context == null) {
            return "";
        }
        String cur = AppPackageUtil.getPackageName(context.getApplicationContext());
        // "1" is the default for any package not listed; two specific package names map to "3" and
        // "2".
        String channel = "1";
        switch (cur) {
            case "com.didi.es.psngr":{
                channel = "3";
                break;
            }
            case "com.sdu.didi.gsui":{
                channel = "2";
                break;
            }
        }
        return channel;
    }

    public static boolean shouldUpdateRgeoPoi(String consumeOp,RpcPoi src,RpcPoi dest) {
        DebugLog.log("departurestore","updateRgeoPoi op:"  + consumeOp);
        // The "default" operation refreshes only when both POIs are null. If either POI is
        // present, it falls through and returns false.
        if ((src == null && dest == null) && TextUtils.equals(consumeOp, "default")) {
            return true;
        }
        // Accepts raw operation names as well as normalized ones, so both "back_to_loc" and
        // "follow_location" pass. "rec_poi" and "sug_poi" return false.
        if (TextUtils.equals(consumeOp, "follow_location")
                || TextUtils.equals(consumeOp, "back_to_loc")
                || TextUtils.equals(consumeOp, "drag_map")
                || TextUtils.equals(consumeOp, "change_city")
                || TextUtils.equals(consumeOp, "bubble_to_firstpage")
                || TextUtils.equals(consumeOp, "tab_to_firstpage")) {
            return true;
        }

        return false;
    }

}
