/*
 * String names for tracking events and parameter keys in the local-number login flow, used as
 * event names or as addParam keys. The values are plain strings with no validation: whatever
 * reaches reportTrack is passed unchanged to the track listener, so a mistyped constant fails
 * silently.
 */
package com.didi.thirdpartylogin.base;

public class ThirdTrackConstants {

    /**
     * * 供应商编号
     */
    public static final String supplier = "supplier";

    /**
     * * 一键登录token预取 P0
     */
    public static final String prefetchNumber = "prefetch_number";

    /**
     * 结果 成功
     */
    public static final String prefetchNumberOkSw = "pub_one_click_login_prefetch_numberok_sw";

    /**
     * 结果 失败
     */
    public static final String prefetchNumberWrgSw = "pub_one_click_login_prefetch_numberwrg_sw";

    /**
     * 耗时统计(来源，成功、失败、耗时)
     */
    public static final String prefetchNumberState = "prefetch_number_state";



    /**
     * * 一键登录获取token PO
     */
    public static final String tokenFrom = "token_from";

    /**
     * errno
     */
    public static final String errno = "errno";

    /**
     * 成功
     */
    public static final String tokenOkSw = "pub_pas_one_click_login_token_ok_sw";

    /**
     * 失败
     */
    public static final String tokenWrgSw = "pub_pas_one_click_login_token_wrg_sw";

    /**
     * token 耗时
     */
    public static final String elapse = "elapse";

    /**
     * * 拉一键登录v2
     */
    public static final String checkSw = "pub_pas_one_click_login_check_sw";

    /**
     * * 一键登录未成功拉验证码
     */
    public static final String checkWrgSw = "pub_pas_one_click_login_checkwrg_sw";

    /**
     * 一键登录prenumber中 e7 P1
     */
    public static final String prenumberEl = "passport_prenumber_el";

    /**
     * 本机号码登录（registered_button_name）
     */
    public static final String prenumberBt = "pub_passport_prenumber_bt";

    /**
     * 页面跳转 p0,
     */
    public static final String pageView = "pageview";

    /**
     * 页面传过来字段 p0
     */
    public static final String scene = "scene";

    /**
     * 预加载结果 预加载耗时 来源 失败原因 prefetchToken_elapse
     */
    public static final String akeyTokenEl = "passport_akey_token_el";

    /**
     * 人机验证页面预加载当前按钮状态 pre_state
     */
    public static final String preState = "pre_state";

    /**
     * This has the same value as costInfo below, so a params map gets a single "cost" entry
     * whichever of the two is used, and the later put wins.
     */
    public static final String cost = "cost";

    /**
     * 预加载完成总时间等信息
     */
    public static final String costInfo = "cost";

    /**
     * 一键登录后点击底部其他方式
     */
    public static final String click = "click";


    /**
     * These keys have no description; event and prenumberScene use their own names as values, so
     * they work directly as map keys.
     */
    public static final String event = "event";

    public static final String prenumberScene = "prenumber_scene";

    public static final String woater = "woater";
}
