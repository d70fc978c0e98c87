/*
 * Central string constants for event names, grouped into nested classes by area: system responses,
 * navigation buttons, real-time traffic and search. Each value is its field name written in lower
 * snake case. Every value across all groups is distinct, so a received string maps back to exactly
 * one constant. The nested classes only group the constants, and the strings carry no consistent
 * group prefix, so a value alone does not tell which group it came from. Each field is a static
 * final String set from a literal, so Java inlines it into callers at compile time, and changing a
 * value needs those callers recompiled.
 */
package app.common;

// 统一定义使用到的事件名
public class EventNames {
    /**
     * 系统响应事件
     */
    public static class SystemEvents {
        public static final String shutdown = "shutdown";                                          // 关机键响应
        public static final String ignore = "ignore";                                              // 无意义点击
        public static final String mapScaleChange = "map_scale_change";                            // 地图缩放
        public static final String popOptCancel = "pop_opt_cancel";                                // 确认弹窗取消按钮响应
        public static final String popOptConfirm = "pop_opt_confirm";                              // 确认弹窗确定按钮响应
        public static final String showNaviLine = "show_navi_line";                                // 显示全路线背景板点击
        public static final String mapThemeChange = "map_theme_change";                            // 地图主题切换点击
        public static final String chatBroadcast = "chat_broadcast";                               // 语音唤醒
        public static final String volumeChange = "volume_change";                                 // 音量调节
        public static final String brightChange = "bright_change";                                 // 屏幕亮度
        public static final String televiChange = "televi_change";                                 // 次屏调节
        /**
         * Generic exception event; the more specific network-unavailable value below adds a suffix
         * to this one instead of reusing it.
         */
        public static final String exception = "exception";
        public static final String exceptionNetUnavailable = "exception_net_unavailable";
    }

    /**
     * 导航功能按钮点击事件
     */
    public static class NaviEvents {
        public static final String naviPoiFuncStart = "navi_poi_func_start";                       // poi详情页
        public static final String naviFuncStart = "navi_func_start";                               // 点击立即导航按钮
        public static final String etaFuncStart = "eta_func_start";                                 // 点击预计到达按钮
        public static final String edaFuncStart = "eda_func_start";                                 // 点击预计剩余距离按钮
        public static final String naviFuncStop = "navi_func_stop";                                 // 点击退出导航按钮
        /**
         * The six naviEndReplace values all start with navi_end_replace_ and differ only in their
         * last word, one for each choice in the destination-replace dialog.
         */
        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore";               // 导航终点替换弹框-点击关闭
        public static final String naviEndReplaceCancel = "navi_end_replace_cancel";               // 导航终点替换弹框-点击取消导航
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm";             // 导航终点替换弹框-点击确定导航
        public static final String naviEndReplaceSingle = "navi_end_replace_single";               // 导航终点替换弹框-点击替换单个终点
        public static final String naviEndReplaceMultiple = "navi_end_replace_multiple";           // 导航终点替换弹框-点击替换多个终点
        public static final String naviEndReplaceNull = "navi_end_replace_null";                   // 导航终点替换弹框-点击替换所有终点
        public static final String naviViewSwitch = "navi_view_switch";                            // 点击切换导航视图按钮
        public static final String naviViewPart = "navi_view_part";                                // 点击切换区域导航按钮
        public static final String naviViewFull = "navi_view_full";                                // 点击全貌导航按钮
        public static final String naviModeSwitch = "navi_mode_switch";                            // 点击二后分屏切换按钮
        /**
         * The traffic and voice toggles use paired _off and _on values rather than one value plus
         * a state, so each change of state is its own event name.
         */
        public static final String naviTrafficOff = "navi_traffic_off";                            // 实时路况按钮按钮关闭
        public static final String naviTrafficOn = "navi_traffic_on";                              // 实时路况按钮按钮打开
        public static final String naviVoiceOff = "navi_voice_off";                                // 导航静音
        public static final String naviVoiceOn = "navi_voice_on";                                  // 导航恢复声音
        public static final String naviVoiceMax = "navi_voice_max";                                // 导航最大音量

        public static final String naviBroadcastChange = "navi_broadcast_change";                  // 点击导航切换播报模式
        public static final String naviBroadcastNext = "navi_broadcast_next";                      // 点击导航下一条播报按钮
        public static final String naviRouteSwitch = "navi_route_switch";                          // 导航选路切换
        public static final String naviPositionCorrect = "navi_position_correct";                  // 点击导航位置校正
        public static final String turnOnVoiceSquare = "turn_on_voice_square";                     // 导航路口放大

        /**
         * changeRoad, refreshRoad and roadConditionBroadcast drop the navi_ prefix that most other
         * names in this group use.
         */
        public static final String changeRoad = "change_road";                                     // 页面刷新
        public static final String refreshRoad = "refresh_road";                                   // 实时路况刷新
        public static final String roadConditionBroadcast = "road_condition_broadcast";            // 实时路况播报

        /**
         * The traffic report request and success values sit in NaviEvents, while the report exit
         * value sits in TrafficEvents, although all four share the traffic_report_ prefix.
         */
        public static final String trafficReportRequestType = "traffic_report_request_type";       // 路况事件上报类型
        public static final String trafficReportRequestPosition = "traffic_report_request_position"; // 路况事件位置选择
        public static final String trafficReportSuccess = "traffic_report_success";                // 提交成功
    }

    /**
     * 实时路况按钮点击事件
     */
    public static class TrafficEvents {
        /**
         * Shares the traffic_report_ prefix with three NaviEvents values, so matching on that
         * prefix spans both groups.
         */
        public static final String trafficReportExit = "traffic_report_exit";                      // 点击退出实时路况按钮
    }

    /**
     * 地图搜索事件
     */
    public static class SugEvents {
        /**
         * sugFuncStart and sugExaFuncStart share the sug_ prefix while recFuncStart uses rec_, so
         * no single prefix selects every search event.
         */
        public static final String sugFuncStart = "sug_func_start";                                // 点击搜索按钮
        public static final String sugExaFuncStart = "sug_exa_func_start";                         // 点击搜索历史
        public static final String recFuncStart = "rec_func_start";                                // 点击搜索推荐

    }
}
