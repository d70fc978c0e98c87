/*
 * Reads Apollo feature toggles and their experiment parameters for map and address behavior.
 * Boolean getters fetch a toggle by name and report whether it is allowed; value getters return an
 * experiment parameter only while their toggle is allowed and fall back to a local default
 * otherwise. Three methods use the gray_map_use_recsug_cache toggle.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapToggleConfig {

    //灰度开关 - 推荐/sug缓存
    public static final String grayRecSugCacheKey = "gray_map_use_recsug_cache";
    //sug检索失败次数
    public static final String sugFailCountKey = "sugfailcount";
    /**
     * Not final, so a reassignment changes the fallback used by getSugFailCount;
     * citySavedCountDefault works the same for getSavedCityCount.
     */
    public static int sugFailCountDefault = 3;
    //最多保存的城市个数
    public static final String citySavedCountKey = "citysavedcount";
    public static int citySavedCountDefault = 3;
    //普通地图初始缩放等级
    public static final String normalMapLevelKey = "normal_maplevel";
    public static final float defaultMapLevel = 17f;


    /**
     * 缓存推荐地址的灰度开关，始终返回true
     */
    public static boolean initGrayRecSugCache() {
        // The toggle is fetched but its result is discarded; the method returns true regardless.
        Apollo.getToggle(grayRecSugCacheKey);
        return true;
    }

    /**
     * 城市带数据能否显示logo for Android
     */
    public static boolean isGrayMapLogoShown() {
        IToggle toggle = Apollo.getToggle("gray_map_logo_view");
        if (toggle.allow()) {
            return true;
        }
        return false;
    }

    /**
     * 获取sug检索失败次数
     */
    public static int getSugFailCount() {
        IToggle toggle = Apollo.getToggle(grayRecSugCacheKey);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(sugFailCountKey, sugFailCountDefault);
        }
        return sugFailCountDefault;
    }

    /**
     * 城市带数据能否显示推荐地址
     */
    public static boolean isGrayMapAssistantRecShow() {
        IToggle toggle = Apollo.getToggle("gray_map_assistant_recshow");
        if (toggle.allow()) {
            return true;
        }
        return false;
    }

    /**
     * 原生地图结束拖动触发请求
     */
    public static boolean isNativeMapEndDragMap() {
        IToggle toggle = Apollo.getToggle("native_map_end_drag_map");
        return toggle.allow();
    }

    /**
     * 获取初始缩放级别
     */
    public static float getBestViewMapLevel() {
        float mapLevel = defaultMapLevel;
        // Uses the key declared near the end of this class; a method body may reference a static
        // field declared later.
        IToggle toggle = Apollo.getToggle(confirmStartBestViewLevelKey);
        if (toggle.allow()) {
            // While the toggle is on, normal_maplevel is read with 17 as its default, so a missing
            // parameter still gives 17.
            mapLevel = toggle.getExperiment().getParam(MapToggleConfig.normalMapLevelKey, MapToggleConfig.defaultMapLevel);
        }
        return mapLevel;
    }

    /**
     * 是否使用地址sdk使用新目的地
     */
    public static boolean isNewDropoffConfirmEnabled() {
        IToggle toggle = Apollo.getToggle("wyc_old_and_new_dropoff_confirm_NA_switch");
        if (toggle.allow()) {
            // True only when the toggle is on and is_new is exactly 1; a missing parameter
            // defaults to 0 and gives false.
            return toggle.getExperiment().getParam("is_new", 0) == 1;
        }
        return false;
    }


    /**
     * 获取可以存储的城市个数
     */
    public static int getSavedCityCount() {
        IToggle toggle = Apollo.getToggle(grayRecSugCacheKey);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(citySavedCountKey, citySavedCountDefault);
        }
        return citySavedCountDefault;
    }

    //目的地确认页途径点入口开关
    public static final String dropoffConfirmEntranceWaypoint = "map_dropoff_confirm_entrance_waypoint";

    //map
    public static final String confirmStartBestViewLevelKey = "map_confirmstart_bestview_maplevel_android";




}
