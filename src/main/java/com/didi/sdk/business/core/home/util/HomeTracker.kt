/*
 * Reports home-screen analytics events through the Tracker2 singleton. Each method builds a fresh
 * map of event fields from its arguments and passes it with a fixed event id to track, or calls
 * trackEvent when there are no fields. The only outside state read is the online flag from
 * OnlineStateBusinessService and the page-type services consulted by getPageType. getPageType asks
 * a fixed chain of page-type services in turn and returns the first non-null answer, falling back
 * to a side-page check and then the unknown marker. Methods marked @JvmStatic are static for Java
 * callers; the rest must be reached through HomeTracker.INSTANCE from Java.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ApiPageTypeService
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorPageTypeService
import markers.ApiMarker
import orderpage.OrderPageTypeService
import carstatuspage.CarStatusPageTypeService
import growuppage.GrowupPageTypeService
import homeside.HomeSidePageFragment

/**
 * Holds no mutable fields, so one event's fields never carry over into the next call.
 */
object HomeTracker {

    @JvmStatic
    @ApiMarker
    fun trackMktResourceShow(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        // Fixed keys go in first, and null arguments are still stored as keys with null values
        // rather than being left out.
        val omegaMap = HashMap<String, Any?>().apply {
            put("title", title)
            put("uid", uid)
            put("city_id", cityId)
        }
        // logData is merged after the fixed keys, so a matching key replaces them. For example,
        // title "B" with logData {title="A"} sends title "A". A null or empty logData leaves the
        // three fixed keys untouched.
        logData?.let {
            if (it.isNotEmpty()) {
                omegaMap.putAll(logData)
            }
        }
        Tracker2.getInstance().track("hh_mkt_resource_sw", omegaMap)
    }

    @JvmStatic
    @ApiMarker
    fun trackMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("title", title)
            put("bt_type", btType)
        }
        // Same merge rule as the show event: non-empty logData overrides title and bt_type when it
        // contains those keys.
        logData?.let {
            if (it.isNotEmpty()) {
                omegaMap.putAll(logData)
            }
        }
        Tracker2.getInstance().track("hh_mkt_resource_ck", omegaMap)
    }

    @JvmStatic
    @ApiMarker
    fun trackSidebarPageShow(page: String?) {
        // page is put even when null, so the key is always present in the event.
        val omegaMap = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker2.getInstance().track("hh_sidebar_pg_sw", omegaMap)
    }

    @JvmStatic
    @ApiMarker
    fun trackSidebarItemClick(itemId: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("item_id", itemId)
        }
        Tracker2.getInstance().track("hh_sidebar_item_ck", omegaMap)
    }


    /**
     * is_new_version is put only when isNewVersion equals exactly 1. The default 0, null or any
     * other value leaves the key out, so receivers see the new version only through the key's
     * presence.
     */
    fun trackGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val omegaMap = HashMap<String, Any?>().apply {
            if (isNewVersion == 1) {
                put("is_new_version", isNewVersion)
            }
            put("identity", identity)
            put("open_type", openType)
        }
        Tracker2.getInstance().track("hh_growup_card_todetail_ck", omegaMap)
    }

    /**
     * Same rule as the detail click: isNewVersion=2 or the default 0 sends only identity.
     */
    fun trackGrowupCardShow(identity: String?, isNewVersion: Int? = 0) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("identity", identity)
            if (isNewVersion == 1) {
                put("is_new_version", isNewVersion)
            }
        }
        Tracker2.getInstance().track("hh_growup_card_sw", omegaMap)
    }

    /**
     * Builds the same fields as trackGrowupCardToDetailClick, under a different event id.
     */
    fun trackGrowupCardUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val omegaMap = HashMap<String, Any?>().apply {
            if (isNewVersion == 1) {
                put("is_new_version", isNewVersion)
            }
            put("identity", identity)
            put("open_type", openType)
        }
        Tracker2.getInstance().track("hh_growup_card_upgrade_task_ck", omegaMap)
    }

    /**
     * Values for the btType parameter of trackMktResourceClick; BUTTON_CLOSE (1) is that
     * parameter's default.
     */
    const val RESOURCE_BT_TYPE_X_CLOSE = 2
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1

    /**
     * 普通主页
     */
    const val PAGE_TYPE_HOME = "home"

    /**
     * 司机侧边栏
     */
    private const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"

    /**
     * 未知页面类型
     */
    private const val PAGE_TYPE_UNKNOWN = "unknown"

    private const val EVENT_ID_PREFIX = "hh_"

    /**
     * Resolvers are tried in a fixed order and the first non-null answer wins. If two services
     * both recognise a fragment, the earlier one decides, so moving a block changes the reported
     * page type. Every return path yields a non-null string even though the declared type is
     * nullable. The fragment, null included, is handed unchanged to every service.
     */
    @JvmStatic
    @ApiMarker
    fun getPageType(fragment: Fragment?): String? {
        // 听单的订单状态
        BroadOrderBusinessService.getInstance().pageTypeResolver.resolvePageType(fragment)?.let {
            return it
        }

        // 服务内订单状态
        OrderPageTypeService.getInstance().pageTypeResolver.resolvePageType(fragment)?.let {
            return it
        }

        // 车辆状态
        CarStatusPageTypeService.getInstance().pageTypeResolver.resolvePageType(fragment)?.let {
            return it
        }

        // 接单条件
        OrderSelectorPageTypeService.getInstance().pageTypeResolver.resolvePageType(fragment)?.let {
            return it
        }

        GrowupPageTypeService.getInstance().pageTypeResolver.resolvePageType(fragment)?.let {
            return it
        }

        // ApiPageTypeService is asked through getPageType directly rather than through a
        // pageTypeResolver, but the same first-non-null rule applies.
        ApiPageTypeService.getInstance().getPageType(fragment)?.let {
            return it
        }

        // 侧边栏页
        if (fragment is HomeSidePageFragment) {
            return PAGE_TYPE_HOME_SIDE_PAGE
        }

        // 未处理页面类型
        return PAGE_TYPE_UNKNOWN
    }

    /**
     * boomDate and boomRange are non-null parameters, so Kotlin callers cannot send them as null,
     * while rightName and actId may land in the map as null values.
     */
    fun trackBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("right_name", rightName)
            put("act_id", actId)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker2.getInstance().track("hh_boom_order_card_ck", omegaMap)
    }

    /**
     * Same identity and tag fields as trackGrowupCardTagClick, under the exposure event id.
     */
    fun trackGrowupCardTagShow(identity: String?, tag: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("identity", identity)
            put("tag", tag)
        }
        Tracker2.getInstance().track("hh_growup_card_tag_sw", omegaMap)
    }

    /**
     * 资源位推广样式1-数据面板
     */
    fun trackDataItemClick(title: String) {
        // The single field is passed as a read-only map from mapOf instead of a HashMap.
        Tracker2.getInstance().track("hh_home_dataitem_ck", mapOf("data_item" to title))
    }

    /**
     * 资源位推广样式1-个人中心
     */
    fun trackPersonalClick() {
        // There are no fields to send, so trackEvent is called with only the event id.
        Tracker2.getInstance().trackEvent("hh_home_personal_ck")
    }

    /**
     * 资源位推广样式1-机器人消息
     */
    fun trackMsgClick() {
        Tracker2.getInstance().trackEvent("hh_home_msg_ck")
    }

    /**
     * 预分单-异常卡片-点击
     *
     * @param detectType 来源
     * @param errorType 异常类型
     * @param btnTxt 按钮文案
     * @param dispatchId dispatch_id
     * @param unfoldTitle 标题
     */
    fun trackErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("detect_type", detectType)
            put("error_type", errorType)
            put("bt_txt", btnTxt)
            put("dispatch_id", dispatchId)
            put("title", unfoldTitle)
            // dri_status is read from the online state at the moment of the call: 1 when isOnline
            // is true, 0 otherwise. It reflects the state at click time, not at the time the card
            // was shown.
            put("dri_status", if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0)
        }
        Tracker2.getInstance().track("hh_home_error_card_ck", omegaMap)
    }

    /**
     * Carries the same four fields as trackBoomOrderCardClick; only the event id differs.
     */
    fun trackBoomOrderCardShow(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("right_name", rightName)
            put("act_id", actId)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker2.getInstance().track("hh_boom_order_card_sw", omegaMap)
    }

    /**
     * 资源位推广样式1-仪表盘
     */
    fun trackDashboardIconClick() {
        Tracker2.getInstance().trackEvent("hh_home_dashboard_icon_ck")
    }

    /**
     * Sends title even when null, like trackMsgPushShow, which shares the same field.
     */
    fun trackMsgPushClick(title: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker2.getInstance().track("hh_msg_push_ck", omegaMap)
    }

    /**
     * Shares the single title field with trackGrowupMsgShow, under its own event id.
     */
    fun tackGrowupMsgClick(title: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker2.getInstance().track("hh_growup_msg_ck", omegaMap)
    }

    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            // Unlike most methods here, null arguments are left out of the map instead of being
            // stored as null values. With both arguments null, the event is sent with an empty
            // map.
            if (page != null) {
                put("page", page)
            }
            if (statisticsContent != null) {
                put("statistics_content", statisticsContent)
            }
        }
        Tracker2.getInstance().track("hh_msg_item_ck", omegaMap)
    }

    /**
     * 消息推送曝光
     */
    fun trackMsgPushShow(title: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker2.getInstance().track("hh_msg_push_sw", omegaMap)
    }

    /**
     * 扫一扫曝光
     */
    fun trackScanIconShow() {
        Tracker2.getInstance().trackEvent("hh_home_scan_icon_sw")
    }

    /**
     * 首页触碰气泡-曝光
     */
    fun trackTouchPopupShow() {
        Tracker2.getInstance().trackEvent("hh_home_touch_pupop_sw")
    }

    /**
     * 在线样式曝光
     */
    fun trackOnlineShow(page: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker2.getInstance().track("hh_home_online_sw", omegaMap)
    }

    /**
     * 预分单-异常卡片-曝光
     *
     * @param detectType 来源
     * @param errorType 异常类型
     * @param dispatchId dispatch_id
     * @param unfoldTitle 标题
     */
    fun trackErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            // is_home is always 1 for this exposure event, while trackErrorCardClick sends no
            // is_home key at all. dri_status is read at exposure time.
            put("is_home", 1)
            put("detect_type", detectType)
            put("error_type", errorType)
            put("dispatch_id", dispatchId)
            put("title", unfoldTitle)
            put("dri_status", if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0)
        }
        Tracker2.getInstance().track("hh_home_error_card_sw", omegaMap)
    }

    /**
     * Same three fields as trackBoomOrderBottomBtnClick, differing only in event id.
     */
    fun trackBoomOrderBottomBtnShow(btTxt: String, boomDate: String, boomRange: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("bt_txt", btTxt)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker2.getInstance().track("hh_boom_order_bottombt_sw", omegaMap)
    }

    /**
     * 预选单入口显示
     */
    fun trackChooseOrderShow() {
        // An empty map is passed to track rather than calling trackEvent, as the other field-less
        // events here do.
        val omegaMap = HashMap<String, Any?>()
        Tracker2.getInstance().track("hh_home_choose_order_sw", omegaMap)
    }


    /**
     * Mirrors trackGrowupCardTagShow; identity and tag may be sent as null values.
     */
    fun trackGrowupCardTagClick(identity: String?, tag: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("identity", identity)
            put("tag", tag)
        }
        Tracker2.getInstance().track("hh_growup_card_tag_ck", omegaMap)
    }

    /**
     * 申诉费主页入口
     *
     * @param txt 入口文案
     */
    fun trackFeeAppealCardShow(txt: String?) {
        // txt is stored even when null, so the key is always present.
        val omegaMap = HashMap<String, Any?>().apply {
            put("txt", txt)
        }
        Tracker2.getInstance().track("hh_home_feeappeal_card_sw", omegaMap)
    }

    /**
     * 首页触碰气泡-点击
     */
    fun trackTouchPopupClick() {
        Tracker2.getInstance().trackEvent("hh_home_touch_pupop_ck")
    }

    fun trackOnlineClick(page: String, isShowMkt: Int) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("page", page)  // 有订单状态页、home页
            put("is_show_mkt", isShowMkt) // 运营资源位是否弹出
        }
        Tracker2.getInstance().track("hh_home_online_ck", omegaMap)
    }

    fun trackBoomOrderBottomBtnClick(btTxt: String, boomDate: String, boomRange: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("bt_txt", btTxt)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker2.getInstance().track("hh_boom_order_bottombt_ck", omegaMap)
    }

    /**
     * 申诉费主页入口点击
     *
     * @param txt 入口文案
     */
    fun trackFeeAppealCardClick(txt: String?) {
        // Same txt field as trackFeeAppealCardShow, sent under the click event id.
        val omegaMap = HashMap<String, Any?>().apply {
            put("txt", txt)
        }
        Tracker2.getInstance().track("hh_home_feeappeal_card_ck", omegaMap)
    }

    fun trackBottomComShow(styleType: Int) {
        // styleType is sent unchanged as an Int; this method applies no mapping or range check to
        // it.
        val omegaMap = HashMap<String, Any?>().apply {
            put("style_type", styleType)
        }
        Tracker2.getInstance().track("hh_home_bottom_com_sw", omegaMap)
    }


    /**
     * 预选单
     */
    fun trackChooseOrderClick() {
        // Like trackChooseOrderShow, it sends an empty map rather than calling trackEvent.
        val omegaMap = HashMap<String, Any?>()
        Tracker2.getInstance().track("hh_home_choose_order_ck", omegaMap)
    }

    /**
     * 接单条件-通用-按钮点击
     */
    fun trackOrderFilterClick() {
        val omegaMap = HashMap<String, Any?>().apply {
            // page is hard-coded to the same literal as PAGE_TYPE_HOME, so this event reports no
            // other page regardless of where it is triggered.
            put("page", "home")
        }
        Tracker2.getInstance().track("hh_home_orderfilter_ck", omegaMap)
    }

    /**
     * 扫一扫点击
     */
    fun trackScanIconClick() {
        Tracker2.getInstance().trackEvent("hh_home_scan_icon_ck")
    }

    fun trackMktResourceFail(resName: String, reason: Int, logData: Map<String, Any>?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("resource_name", resName)
            put("failure_reason", reason)
        }
        // Unlike trackMktResourceShow, logData is merged without an emptiness check; an empty map
        // simply adds nothing. Its keys override resource_name and failure_reason when they
        // collide. For example, logData {failure_reason=9} with reason 3 sends 9.
        logData?.let {
            omegaMap.putAll(it)
        }
        Tracker2.getInstance().track("hh_mkt_resource_fail_sw", omegaMap)
    }

    /**
     * 主页面加载成功
     */
    fun trackMainPageLoadSuccessShow() {
        // Field-less event, sent with only its id through trackEvent.
        Tracker2.getInstance().trackEvent("hh_main_page_load_success_sw")
    }

    /**
     * 成单红包动画弹框-点击按钮
     * @param isReward 是否可领取 0不可领取 1可领取
     * @param btTxt 点击按钮文案
     */
    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        // isReward is stored as given, so a value other than the documented 0 or 1 is not rejected
        // here.
        val omegaMap = HashMap<String, Any?>().apply {
            put("is_reward", isReward)
            put("bt_txt", btTxt)
        }
        Tracker2.getInstance().track("hh_home_red_packet_popup_ck", omegaMap)
    }

    /**
     * 仪表盘图标曝光
     *
     * @param dashboardName 仪表盘名称
     */
    fun trackDashboardIconShow(dashboardName: String) {
        // dashboardName is non-null, so this event always carries a dashboard_name string.
        val omegaMap = HashMap<String, Any?>().apply {
            put("dashboard_name", dashboardName)
        }
        Tracker2.getInstance().track("hh_home_dashboard_icon_sw", omegaMap)
    }

    /**
     * 预分单人群点击
     *
     * @param driType 用户预分单人群
     * @param hasRight 上报为 status 字段
     */
    fun trackPreDispatchBtnClick(driType: Int?, hasRight: Int?) {
        // Both values are nullable and are stored as null rather than omitted when absent.
        val omegaMap = HashMap<String, Any?>().apply {
            put("dri_type", driType)
            put("status", hasRight)
        }
        Tracker2.getInstance().track("hh_home_predispatch_bt_ck", omegaMap)
    }


    /**
     * 全部领取-按钮点击
     *
     * @param actName 活动标题
     */
    fun trackRewardAllClick(actName: String?) {
        // actName is put even when null.
        val omegaMap = HashMap<String, Any?>().apply {
            put("act_name", actName)
        }
        Tracker2.getInstance().track("hh_home_rewardall_ck", omegaMap)
    }

    /**
     * 成单红包动画弹框-弹出
     * @param isReward 是否可领取 0不可领取 1可领取
     */
    fun trackRedPacketPopupShow(isReward: Int) {
        // Uses the same is_reward field as trackRedPacketPopupClick but without bt_txt.
        val omegaMap = HashMap<String, Any?>().apply {
            put("is_reward", isReward)
        }
        Tracker2.getInstance().track("hh_home_red_packet_popup_sw", omegaMap)
    }

    /**
     * trackOfflineShow and trackOfflineClick build the same single page field and differ only in
     * event id, like the online pair above.
     */
    fun trackOfflineShow(page: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker2.getInstance().track("hh_home_offline_sw", omegaMap)
    }

    fun trackOfflineClick(page: String) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker2.getInstance().track("hh_home_offline_ck", omegaMap)
    }

    /**
     * Exposure counterpart of tackGrowupMsgClick, sending the same title field.
     */
    fun trackGrowupMsgShow(title: String?) {
        val omegaMap = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker2.getInstance().track("hh_growup_msg_sw", omegaMap)
    }
}
