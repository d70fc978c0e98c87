/*
 * Collects address-module helpers: screen size checks, conversion between coordinate type names
 * and codes, a click throttle, keyboard hiding, density-based bitmap sizing, and conversion
 * between RpcPoi results and ItemRecord rows. The list converters build on the single ones:
 * toItemRecords passes each valid RpcPoi through toItemRecord, and toRpcPois passes each non-null
 * ItemRecord through toRpcPoi. The click throttle keeps its last time in a public static field, so
 * every caller in the process shares one window.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import app.data.ItemRecord;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.util.twentysixsytwbukb_2;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.util.ReflectionUtil;
import com.sdk.address.fastframe.ListUtil;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址模块的公共util方法，一般跟地址业务相关
 */
public class MapAddressUtil {

    public static final int listLimit = 30;
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, five minutes.
     */
    public static final int effectiveTimeLimitMillis = 5 * 60 * 1000;

    /**
     * 判断当前手机是否大屏设备
     * @param context
     * @return
     */
    public static boolean isLargeScreen(Context context) {
        boolean isLargeScreen = false;
        if (context == null) {
            return isLargeScreen;
        }
        WindowManager windowManager =(WindowManager) ReflectionUtil.getService(context, Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int surfaceRealHeight = displayMetrics.heightPixels;
        int surfaceRealWidth = displayMetrics.widthPixels;
        // Both bounds are strict pixel comparisons: a 1080x1920 display gives true, while a height
        // of exactly 1000 gives false.
        if (surfaceRealHeight > 1000 && surfaceRealWidth > 750) {
            isLargeScreen = true;
        }
        return isLargeScreen;
    }


    public static final float defaultMapLevel = 17f;
    public static final String firstPageViewLevelKey = "android_map_firstpage_viewlevel";
    public static final String startpointEffectiveDistanceKey = "android_startpoint_effective_distance";
    public static final String startpointEffectiveTimeLimitKey = "android_startpoint_effective_time_limit";
    public static final String effectiveDistanceKey = "effective_distance";
    public static final String effectiveTimeKey = "effective_time";
    public static final String defaultLevelKey = "default_level";

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) ReflectionUtil.getService(context,
                Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * 获取设备高度
     *
     * @param context 上下文
     * @return 返回设备高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) ReflectionUtil.getService(context,
                Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Inverse of coordTypeCode for codes 1 to 3; any other code, such as 0 or 4, falls back to
     * gcj02.
     */
    public static String coordTypeName(int coordType) {
        switch (coordType) {
            case 1:
                return "bd09";
            case 2:
                return "gcj02";
            case 3:
                return "wgs84";
            default:
                return "gcj02";
        }
    }

    public static int coordTypeCode(String coordType) {
        int code;
        // Checked first because switching on a null String throws NullPointerException; null and
        // empty both give 2.
        if (TextUtils.isEmpty(coordType)) {
            return 2;
        }

        switch (coordType) {
            case "bd09":
                code = 1;
                break;
            // The default label sits before the gcj02 case with no break, so an unknown name such
            // as "xyz" falls through to code 2.
            default: // 默认为国标坐标系
            case "gcj02":
                code = 2;
                break;
            case "wgs84":
                code = 3;
                break;
        }

        return code;
    }

    /**
     * 通过点击按钮的时间间隔控制频率
     */

    public static long lastClickTimeMillis;
    public static final int clickIntervalMillis = 1000;//点击时间间隔

    /**
     * Allows a click only if at least 1000 ms passed since the previous call, and records the time
     * of every call, rejected ones too. Example: calls at 0, 600 and 1300 ms give true, false,
     * false, since 1300 - 600 = 700. The first call passes because the field starts at 0.
     */
    public static boolean isClickAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isClickValid;
        if (currentTimeMillis - lastClickTimeMillis >= clickIntervalMillis) {
            isClickValid = true;
        } else {
            isClickValid = false;
        }
        lastClickTimeMillis = currentTimeMillis;
        return isClickValid;
    }

    /**
     * 隐藏键盘
     *
     * @param context context
     * @param view 隐藏键盘的view
     */
    public static void hideKeyboard(Context context, View view) {
        // Does nothing if either argument is null; flag 0 passes no extra hide options.
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) ReflectionUtil.getService(context, Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 按屏幕密度相对@3x缩放bitmap
     */
    public static Bitmap scaleBitmap(android.content.Context context, Bitmap original) {
        if (context == null) {
            return original;
        }
        // Sizes are taken relative to density 3: on a density 2 screen scale is 2/3, so a 300x300
        // bitmap gets target size 200x200. A scale of exactly 1.0 returns the same instance.
        float scale = context.getResources().getDisplayMetrics().density / 3;
        if (Float.compare(scale, 1.0f) != 0) {
            return twentysixsytwbukb_2.twentysixsvkipbkxw(original, original.getWidth() * scale, original.getHeight() * scale, ImageView.ScaleType.CENTER_CROP, true);
        }
        return original;
    }

    //地图对应的坐标系缩写，coordinate_type字段处理
    public static String coordTypeOf(MapVendor vendor) {
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static double distanceMeters(LatLng src, LatLng dest) {
        float[] result = new float[1];
        Location.distanceBetween(src.latitude, src.longitude, dest.latitude, dest.longitude, result);
        return result[0];//单位：米
    }

    public static boolean shouldSkipCheck(String checkKey, boolean defVal) {
        // Returns false whatever key and default are given.
        return false;
    }

    public static boolean isNoSugResult(RpcRecSug model) {
        if ((model == null) || (ListUtil.isEmpty(model.result))) {
            return true;
        }
        // Only the first entry is checked: if its base info is invalid the result counts as empty
        // even when later entries are valid.
        return ((!ListUtil.isEmpty(model.result)) && (!model.result.get(0).isBaseInfoValid()));
    }

    public static boolean isNewCityListPage() {
        return Apollo.getToggle("map_new_city_list_page").allow();
    }

    /**
     * Returns null for a null POI or one with invalid base info; otherwise copies base info into
     * the setters as written, e.g. lat into setRating and lng into setDistance, and stores type,
     * index and searchId in remark, status and code.
     */
    public static ItemRecord toItemRecord(RpcPoi rpcPoi, long time, String type, int index, String searchId) {
        if (rpcPoi == null || !rpcPoi.isBaseInfoValid()) {
            return null;
        }

        ItemRecord model = new ItemRecord();
        model.setRecordTime(time);

        model.setLevel(rpcPoi.base_info.city_id);
        model.setExtra(rpcPoi.base_info.city_name);
        model.setDistrict(rpcPoi.base_info.address);
        model.setTag(rpcPoi.base_info.addressAll);
        model.setDisplayName(rpcPoi.base_info.displayname);
        model.setFullName(rpcPoi.base_info.fullname);

        model.setRating(rpcPoi.base_info.lat);
        model.setDistance(rpcPoi.base_info.lng);
        model.setCoordinateType(rpcPoi.base_info.coordinate_type);
        model.setAddress(rpcPoi.base_info.poi_id);

        model.setRemark(type);
        model.setStatus(index);
        model.setCode(searchId);
        return model;
    }

    public static RpcPoi toRpcPoi(ItemRecord model) {
        if (model == null) {
            return null;
        }
        RpcPoi info = new RpcPoi();
        RpcPoiBaseInfo baseinfo = new RpcPoiBaseInfo();
        // Reads back through the getters shown, which are not all the counterparts of the setters
        // in toItemRecord (city id via getCityId, coordinate type via getTitle), and stamps the
        // same fixed srctag on every converted POI.
        baseinfo.city_id = model.getCityId();
        baseinfo.city_name = model.getExtra();
        baseinfo.address = model.getDistrict();
        baseinfo.addressAll = model.getTag();
        baseinfo.displayname = model.getDisplayName();
        baseinfo.fullname = model.getFullName();
        baseinfo.srctag = "android_recsug_na_cache_default";

        baseinfo.lat = model.getLat();
        baseinfo.lng = model.getDistance();
        baseinfo.coordinate_type = model.getTitle();
        baseinfo.poi_id = model.getAddress();

        info.searchId = model.getSearchId();
        info.base_info = baseinfo;
        return info;
    }

    public static List<ItemRecord> toItemRecords(List<RpcPoi> poiList, long time, String type, int index, String searchId) {
        List<ItemRecord> list = new ArrayList<>();
        // Null or empty input gives a new empty list, never null.
        if (ListUtil.isEmpty(poiList)) {
            return list;
        }
        for (RpcPoi info : poiList) {
            // Filtering here means toItemRecord never returns null inside the loop, so the result
            // holds no nulls; every record gets the same time, type, index and searchId.
            if (info == null || !info.isBaseInfoValid()) {
                continue;
            }
            list.add(toItemRecord(info, time, type, index, searchId));
        }
        return list;
    }

    public static List<RpcPoi> toRpcPois(List<ItemRecord> list) {
        List<RpcPoi> infos = new ArrayList<>();
        if (ListUtil.isEmpty(list)) {
            return infos;
        }
        for (ItemRecord model : list) {
            // Null rows are dropped, so the output can be shorter than the input.
            if (model != null) {
                infos.add(toRpcPoi(model));
            }
        }
        return infos;
    }

    public static boolean isSameCity(RpcCity newCity, RpcCity oldCity) {
        // Two nulls count as the same city, one null alone does not; otherwise only cityId is
        // compared.
        if (newCity == null || oldCity == null) {
            return newCity == null && oldCity == null;
        }
        if (newCity.cityId == oldCity.cityId) {
            return true;
        }
        return false;
    }
}
