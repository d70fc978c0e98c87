/*
 * Picks map settings for the running app from its package name and remote feature toggles.
 * selectMapVendor maps the application package to a MapVendor: some packages get a fixed value,
 * some go through a toggle, and all others get the originType passed in. The other methods each
 * read a single toggle, and one of them does so only for the passenger package. The package name
 * is read from the application context on each call, and no state is kept between calls.
 */
package app.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import s30.AppPackageUtil;

/**
 * map provider selector
 */
public class MapVendorSelector {
    public static final String didimap_android_new_map_type_toggle            = "didimap_android_new_map_type_toggle";

    public static final String psgerNewMapTypeToggle                          = "didimap_android_psger_new_maptype_toggle";

    public static final String passengerMapTypeToggle                         = "didimap_android_passenger_maptype_toggle";

    public static final String psngerPackage       = "com.sdu.didi.psnger";
    public static final String app99PaxPackage     = "com.app99.pax";
    public static final String app99DriverPackage     = "com.app99.driver";
    public static final String tencentKey          = "tencent";

    public static final String didiKey             = "didi";
    public static final String didiGlobalKey       = "didiglobal";


    public static final String gsuiPackage         = "com.sdu.didi.gsui";
    public static final String gsuiTwPackage       = "com.sdu.didi.gsui.tw";
    public static final String gsuiJpPackage       = "com.sdu.didi.gsui.jp";
    public static final String gsuiHkPackage       = "com.sdu.didi.gsui.hk";


    public static final String mapRouterDemoPackage       = "com.didichuxing.map.maprouter.demo";
    public static final String mapRouterDemoTwPackage     = "com.didichuxing.map.maprouter.demo.tw";
    public static final String mapRouterDemoJpPackage     = "com.didichuxing.map.maprouter.demo.jp";
    public static final String mapRouterDemoHkPackage     = "com.didichuxing.map.maprouter.demo.hk";
    public static final String mapRouterDemoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";


    public static final String providerPackage = "com.didichuxing.provider";
    public static final String sofaDriverDidiMap = "sofa_driver_didi_map";

    public static final String shareTrackPackage = "com.didi.sharetrack";
    public static final String didiGlobalDriverPackage = "com.didiglobal.driver";
    public static final String didiGlobalDriverAuPackage = "com.didiglobal.driver.au";

    public static final String mapTypeToggle = "didimap_android_map_type_toggle";
    public static final String mapTypeKey = "map_type";

    public static final String naviFeatureKey = "NAVI_FEATURE";

    public static final String hwiNaviFeatureToggle                           = "didimap_android_hwi_navi_feature_toggle";
    public static final String hwiNaviBobaoToggle                             = "didimap_android_hwi_navi_bobao_toggle";

    public static final String hawaiiGoogleTileToggle                         = "hawaii_show_google_tile_toggle";


    /**
     * Reads the map-type toggle afresh on every call.
     */
    public static boolean isMapTypeToggleOn() {
        IToggle didimapType = Apollo.getToggle(mapTypeToggle);
        return didimapType.allow();
    }

    /**
     * Only the passenger package can get true; a null context or a null application context leaves
     * the package "" and so gives false.
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        if (context == null)
            return false;
        String appPackage = "";
        if (context.getApplicationContext() != null) {
            appPackage = AppPackageUtil.getPackageName(context.getApplicationContext());
        }
        if (appPackage.equals(psngerPackage))
            return Apollo.getToggle(hawaiiGoogleTileToggle,
                    true).allow();

        return false;
    }

    /**
     * The value is the experiment parameter under naviFeatureKey, with "" when the parameter is
     * absent or the toggle is off.
     */
    public static String getNaviFeature() {
        IToggle hwiNaviFeatureToggle = Apollo.getToggle(MapVendorSelector.hwiNaviFeatureToggle);
        if (hwiNaviFeatureToggle.allow()) {
            return hwiNaviFeatureToggle.getExperiment().getParam(naviFeatureKey, "");
        } else {
            return "";
        }
    }

    /**
     * Returns true for every call.
     */
    public static boolean isSupported() {
        return true;
    }
    /**
     * Without a context the key stays "", so no branch matches and the result comes from the last
     * line.
     */
    public static MapVendor selectMapVendor(MapVendor originType, Context context) {
        String vendorKey = "";
        if (context != null && context.getApplicationContext() != null) {
            vendorKey = AppPackageUtil.getPackageName(context.getApplicationContext());
        }


        // 乘客端根据传入类型返回谷歌或者滴滴地图
        if (vendorKey.equals(psngerPackage)) {
            // Every originType, null included, gets one of two results here; only the first
            // constant checked passes through unchanged, while DMAP_ONLY and all the rest share
            // the other.
            if (originType == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (originType == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            else {
                return MapVendor.DIDI;
            }
        }

        // 网约车新地图开关是否打开
        if (vendorKey.equals(gsuiPackage)) {
            // The toggle is read on every call, and this package never falls through to
            // originType.
            if (Apollo.getToggle(didimap_android_new_map_type_toggle).allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        }

        // 开关打开则使用滴滴地图，否则使用传入类型
        if (providerPackage.equals(vendorKey)) {
            // With the toggle off, this branch returns nothing, so control drops to the last line
            // and originType is used.
            if (Apollo.getToggle(sofaDriverDidiMap).allow()) {
                return MapVendor.DIDI;
            }
        }
        else if (app99PaxPackage.equals(vendorKey)) {
            // Each remaining exact package match returns a fixed constant and ignores originType.
            return MapVendor.GOOGLE;
        }
        else if (app99DriverPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (gsuiTwPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (mapRouterDemoPackage.equals(vendorKey)) {
            return MapVendor.DIDI;
        }
        else if (gsuiJpPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (gsuiHkPackage.equals(vendorKey)) {
            return MapVendor.DIDI;
        }
        else if (mapRouterDemoPackage.equals(vendorKey)) {
            return MapVendor.DIDI;
        }
        else if (mapRouterDemoTwPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (mapRouterDemoJpPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (mapRouterDemoHkPackage.equals(vendorKey)) {
            return MapVendor.DIDI;
        }
        else if (didiGlobalDriverPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (mapRouterDemoGlobalPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (didiGlobalDriverAuPackage.equals(vendorKey)) {
            return MapVendor.GOOGLE;
        }
        else if (vendorKey.indexOf(didiGlobalKey) > 0) {
            // indexOf > 0 matches "didiglobal" only after the first character, as at index 4 in
            // "com.didiglobal.x"; a key that starts with it does not match. This check runs only
            // after the exact package matches above.
            return MapVendor.GOOGLE;
        }
        else if (shareTrackPackage.equals(vendorKey)) {
            return MapVendor.DIDI;
        }

        // Reached by the provider package with its toggle off and by any unlisted package; a null
        // originType falls back to a fixed default.
        return (null == originType) ? MapVendor.DIDI : originType;
    }
}
