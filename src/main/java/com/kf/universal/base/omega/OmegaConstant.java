/*
 * Holds the string names used for analytics tracking. EventKey lists the keys put into an event's
 * parameter map, and EventId lists the event ids passed to OmegaUtils when an event is reported.
 * OmegaUtils.trackEventWithOrder fills the businessId, orderId, orderStatus, carLevel and source
 * keys itself, so callers only add keys specific to the event. The constant values are the literal
 * strings sent with each event, so editing one changes what is reported, not just a Java name.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {
    /**
     * Keys for event parameter maps. The value, not the field name, is what gets reported, and the
     * two can differ in spelling, as carLevel becomes carlevel.
     */
    public static class EventKey {
        public static final String payModel = "pay_model";
        public static final String source = "source";
        public static final String scene = "scene";
        public static final String type = "type";
        public static final String skuType = "sku_type";
        public static final String skuId = "sku_id";
        public static final String status = "status";
        public static final String detailId = "detail_id";
        public static final String billStatus = "bill_status";
        public static final String payType = "pay_type";
        public static final String feeTipType = "fee_tip_type";
        public static final String defaultCheckbox = "default_checkbox";
        public static final String carLevel = "carlevel";
        public static final String cashShowStatus = "cash_show_status";
        public static final String realnameName = "realname_name";
        public static final String contractName = "contract_name";
        public static final String realnameStatus = "realname_status";
        public static final String authorizationStatus = "authorization_status";


        /**
         * payChannel, isFullScreen and title are not set by OmegaUtils, so callers must add them
         * to the map themselves. businessId, orderId and orderStatus are filled in automatically
         * whenever pay params are present.
         */
        public static final String payChannel = "pay_channel";
        public static final String isFullScreen = "is_full_screen";
        public static final String businessId = "business_id";
        public static final String orderId = "order_id";
        public static final String orderStatus = "order_status";//订单状态
        public static final String title = "title";// 标题

    }


    /**
     * Ids passed as the first argument to OmegaUtils.trackEvent or trackEventWithOrder. As the
     * inline notes show, ids ending in _sw record an exposure and ids ending in _ck record a
     * click.
     */
    public static class EventId {

        public static final String payItCk = "kf_pay_payIt_ck";//点击 立即支付 按钮
        public static final String payItSuccessSw = "kf_pay_payIt_success_sw";//（订单）支付成功

        /**
         * 账单与预付费气泡
         */
        public final static String payPageBillCk = "kf_pay_page_bill_ck";//账单气泡点击
        public final static String payPageBillRefundCk = "kf_pay_page_bill_refund_ck";//该气泡点击--订单退款（CEP配置）

        public final static String bubblePrePaySw = "kf_bubble_prePay_sw";//预付费气泡曝光
        public final static String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";//知道了
        public final static String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";//立即同意
        public final static String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";//预付费气泡曝光
        public final static String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";//预付费项目

        /**
         * 结束计价补差价
         */
        public final static String payFeeWarningSw = "kf_pay_feewarning_sw";//结束计价补差价bubble
        public final static String payFeeWarningCk = "kf_pay_feewarning_ck";//结束计价补差价bubble

        /**
         * 安心打车按钮相关错误问题
         */
        public final static String endPriceQuestionsSw = "kf_end_price_questions_sw";//入口曝光
        public final static String endPriceQuestionsCk = "kf_end_price_questions_ck";//入口点击
        public final static String endPriceExplainSw = "kf_end_price_explain_sw";//入口曝光
        public final static String endPriceExplainCk = "kf_end_price_explain_ck";//入口点击

        /**
         * 支付方式相关
         */
        public static final String payWaySw = "kf_bubble_payWay_sw";//支付方式按钮曝光
        public final static String payWayCk = "kf_pay_payWay_ck";//支付方式按钮点击
        public static final String payWayItemCk = "kf_bubble_payWay_item_ck";//单个支付方式点击
        public final static String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";//知道了
        /**
         * Unlike its neighbours, this id ends in neither _sw nor _ck.
         */
        public final static String payDefaultChannel = "kf_pay_default_channel";//默认支付渠道

        /**
         * 经济卡相关
         */
        public final static String payEconomicCardSw = "kf_pay_economic_card_sw";//金额专区经济卡tab曝光
        /**
         * One id covers both the add and the cancel click, so if the direction matters it has to
         * travel in the parameter map.
         */
        public final static String payEconomicCardButtonCk = "kf_pay_economic_card_button_ck";//+选和取消点击


        /**
         * 电子发票相关
         */
        public static final String payBillSw = "kf_pay_bill_sw";//发票按钮曝光

        /**
         * 车费补偿相关
         */
        public static final String payGoodsTagSw = "kf_pay_goods_tag_sw";//车费补偿卡片提示标签和文案
        public static final String payGoodsIconCk = "kf_pay_goods_icon_ck";//车费补偿卡片x点击

        /**
         * 先享后付的支付
         */
        public static final String finPayCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";//先享后付签署免密染支协议按钮曝光
        /**
         * These ids begin with fin_pay_ rather than kf_, so anything that filters events by the
         * kf_ prefix will not match them.
         */
        public static final String finPayCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";//先享后付签署免密染支协议按钮点击
        public static final String finPayCashierSw = "fin_pay_xzyf_cashier_sw";//收银台曝光
        public static final String finPayCashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";//先享后付收银台是否同意协议选择框点击
    }


}
