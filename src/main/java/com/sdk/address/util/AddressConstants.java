/*
 * Holds the string keys, broadcast action names, switch names and small integer codes that the
 * address module shares, so that whoever sets a value and whoever reads it match on the same
 * string or number. Every member is static and the class keeps no state of its own. Most members
 * are final compile-time constants, while the trailing counters are plain static ints that can be
 * reassigned at runtime.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    /**
     * Keys for the code, recommendation, map address, address and address type values; any sender
     * and any reader must use exactly these strings.
     */
    public static final String codeKey = "code";
    public static final String recKey = "rec";
    public static final String mapAddressKey = "map-address"; // 地图地址 key
    public static final String addrKey = "addr";
    public static final String addressTypeKey = "addressType";

    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page"; //从地址页面进入
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page"; //从途经点页面进入
    public static final String mapDestinationModeParam = "map_destination_mode_param"; //地图目的地模式
    public static final String mapChooseTypeParam = "map_choose_type_param";//地图选择地址的方式
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";//搜索记录开关
    public static final String localeZhCn = "zh-CN";
    public static final String localeEnUs = "en-US";

    /**
     * Action strings all share the sdk_address_ prefix; cityActionForInner adds a _for_inner
     * suffix to citySelectedAction, so the two are distinct actions.
     */
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String cityActionForInner = "sdk_address_city_selected_action_for_inner";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address"; // 更新公司地址
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";// 选择家和公司的地址
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action"; // 退出登录
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity"; // 结束搜索页面
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action"; // 在推荐页面左划

    /**
     * sceneOne, levelOne and typeOne all equal 1, so a bare value cannot tell which family it
     * belongs to.
     */
    public static final int sceneOne = 1;
    public static final int sceneTwo = 2;

    public static final int levelOne = 1;
    public static final int levelTwo = 2;

    public static final int typeOne = 1;

    public static final int modeTwo = 2;

    public static final String noResultSwitch = "noresult_switch";//无结果页面开关
    public static final String sugSwitch = "sug_switch";
    public static final String recSwitch = "rec_switch";

    /**
     * Values carried under mapChooseTypeParam, one per entry point that can start picking a point
     * on the map.
     */
    public static final String topTabMapChooseType = "top_tab_map_choose_t";//顶部搜索tab发起选点
    public static final String sugMapChooseType = "sug_map_choose_t";//有结果页面发起选点
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";//有结果页面底部发起选点
    public static final String noSugMapChooseType = "no_sug_map_choose_t";//无结果页面发起选点
    public static final String recMapChooseType = "rec_map_choose_t";



    public static final String topTipSearchEntrance = "top_tip_content_search_entrance";//顶部输入框搜索入口

    //map
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";//原生地图结束拖动地图

    /**
     * SOURCE retention means the compiler discards this annotation, so it leaves nothing in class
     * files or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {}

    public static final boolean debugFlagOff = false;
    public static final boolean disabledFlag = false;
    /**
     * Not final: these counters are shared mutable statics, so an assignment anywhere changes the
     * value for every later reader.
     */
    public static int countThree = 3;
    public static int countOne = 1;
    public static int retryCountTwo = 2;
}
