/*
 * Resolves integer values from string keys through a subclass-provided resolveValue, with an
 * on/off flag kept alongside. getValueForKey is the plain entry point: it forwards the key with a
 * default of 0, so callers get whatever the subclass returns for that pair. The enabled flag is
 * stored and read here, but getValueForKey never consults it. Most of the class is key strings,
 * grouped by the screen element their names describe, and each lookup depends only on the literal
 * text of the key passed in.
 */
package app.nav.resources;

/**
 * Navigation config resolved by string keys.
 */
public abstract class NavConfig {

    /**
     * Public and non-final, so it can be written directly as well as through setEnabled; as a
     * boolean field it starts false until set.
     */
    public boolean enabled;

    /**
     * Only stores the flag; nothing in this class reacts to the change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Reads the field directly, so a direct write to enabled is seen here too.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Always passes 0 as the default, so from the return value alone a caller cannot tell a
     * resolved 0 from the default case.
     */
    public int getValueForKey(String key) {
        return resolveValue(key, 0);
    }

    /**
     * @param key Key.
     * @param defaultValue Value passed along with the key.
     * @return The value resolved for the requested key.
     */
    public abstract int resolveValue(String key, int defaultValue);


    /**
     * Every key below is a public static final String initialized with a literal, so it is a
     * compile-time constant that Java inlines into calling code; changing a value means
     * recompiling each caller, not just this class. The resolver receives the literal, not the
     * field name, so the strings must match whatever the subclass looks up.
     */
    public static final String centerFastWidgetBgKey = "btnCenterFastWidgetBg";
    public static final String statusBarVoiceIconKey = "statusBarVoiceIcon";
    public static final String statusBarBgIconKey = "statusBarBgIcon";
    /**
     * Plain and V2 variants are separate keys: bgKey sends "btnBg" and bgV2Key sends "btnBgV2",
     * and nothing here falls back from one to the other.
     */
    public static final String bgKey = "btnBg";
    public static final String bgV2Key = "btnBgV2";
    public static final String playIconKey = "btnPlayIcon";
    public static final String widgetBgKey = "btnWidgetBg";
    public static final String navCardBgIconKey = "navCardBgIcon";
    public static final String navBigCardBgIconKey = "navBigCardBgIcon";
    public static final String statusBarBatteryIconKey = "statusBarBatteryIcon";
    public static final String statusBarBatteryBgIconKey = "statusBarBatteryBgIcon";
    public static final String statusBarBatteryChargeIconKey = "statusBarBatteryChargeIcon";
    public static final String statusBarBatteryChargeBgIconKey = "statusBarBatteryChargeBgIcon";
    public static final String statusBarGpsStrongIconKey = "statusBarGpsStrongIcon";
    public static final String statusBarGpsWeakIconKey = "statusBarGpsWeakIcon";

    /**
     * Suffix style differs inside this group: reportIconV2Key appends "V2", while
     * reportIconTrafficCauseV2Key appends "_v2", so a variant key cannot be built by concatenating
     * a fixed suffix onto its base.
     */
    public static final String zoomAllIconKey = "btnZoomAllIcon";
    public static final String zoomAllIconV2Key = "btnZoomAllIconV2";
    public static final String zoomBackIconKey = "btnZoomBackIcon";
    public static final String zoomBackIconV2Key = "btnZoomBackIconV2";
    public static final String reportIconKey = "btnReportIcon";
    public static final String reportIconV2Key = "btnReportIconV2";
    public static final String reportIconTrafficCauseKey = "btnReportIcon_traffic_cause";
    public static final String reportIconTrafficCauseV2Key = "btnReportIcon_traffic_cause_v2";
    public static final String reportIconTrafficCauseMaskKey = "btnReportIcon_traffic_cause_mask";
    public static final String reportIconTrafficCauseMaskV2Key = "btnReportIcon_traffic_cause_mask_v2";
    public static final String loadIconKey = "btnLoadIcon";
    public static final String loadIconV2Key = "btnLoadIconV2";
    public static final String loadIconImgKey = "btnLoadIconImg";

    public static final String modeFastIconKey = "btnModeFastIcon";
    public static final String modeNormalIconKey = "btnModeNormalIcon";

    public static final String quickSettingIconKey = "btnQuickSettingIcon";
    public static final String quickSettingIconV2Key = "btnQuickSettingIconV2";

    public static final String navQuitZoomAllIconKey = "btnNavQuitZoomAllIcon";

    public static final String navQuitIconKey = "btnNavQuitIcon";
    public static final String navContinueBgKey = "btnNavContinueBg";

    /**
     * The string for divoiceIconNoMicKey is "btnDivoiceIconNoMicP"; lookups use that exact text.
     */
    public static final String mainIconKey = "btnMainIcon";
    public static final String mainIconV2Key = "btnMainIconV2";
    public static final String divoiceIconKey = "btnDivoiceIcon";
    public static final String divoiceIconNoMicKey = "btnDivoiceIconNoMicP";

    public static final String sideIconKey = "btnSideIcon";
    public static final String sideIconV2Key = "btnSideIconV2";

    public static final String bridgeDownIconKey = "btnBridgeDownIcon";
    public static final String bridgeDownIconV2Key = "btnBridgeDownIconV2";
    public static final String bridgeUpIconKey = "btnBridgeUpIcon";
    public static final String bridgeUpIconV2Key = "btnBridgeUpIconV2";

    /**
     * These strings are spelled "contitions"; the resolver must match that text exactly, and
     * renaming the fields would not change it.
     */
    public static final String roadConditionsDrawableEdgeBgKey = "road_contitions_drawable_edge_bg";

    /**
     * Edge, shadow and passed keys here are snake_case, unlike the camelCase btn keys above, so
     * case and separators vary by group and must be copied as written.
     */
    public static final String roadConditionsColorEdgeKey = "road_contitions_color_edge";
    public static final String roadConditionsColorShadowKey = "road_contitions_color_shadow";
    public static final String roadConditionsPassedKey = "road_contitions_passed";

    /**
     * This group mixes icon, background and text-color keys; its V9 variants, like the V2 ones,
     * are distinct strings with no fallback in this class.
     */
    public static final String dynamicViewBgKey = "dynamicViewBg";
    public static final String dynamicSureTextIconKey = "dynamicSureTextIcon";
    public static final String dynamicCancelTextIconKey = "dynamicCancelTextIcon";
    public static final String dynamicCancelTextIconV9Key = "dynamicCancelTextIconV9";
    public static final String dynamicFasterImageIconKey = "dynamicFasterImageIcon";
    public static final String dynamicSureTextIconV9Key = "dynamicSureTextIconV9";
    public static final String dynamicCloseImageIconKey = "dynamicCloseImageIcon";
    public static final String dynamicImageIconKey = "dynamicImageIcon";
    public static final String dynamicEtaTextColorKey = "dynamicEtaTextColor";
    public static final String dynamicJamTextColorKey = "dynamicJamTextColor";
    public static final String dynamicSureTextColorKey = "dynamicSureTextColor";
    public static final String dynamicCancelTextColorKey = "dynamicCancelTextColor";
    public static final String speedRedImageIconKey = "speedRedImageIcon";
    public static final String speedBlueImageIconKey = "speedBlueImageIcon";

    /**
     * Average-speed background keys use snake_case, while the speed text-color and mask keys
     * beside them use camelCase.
     */
    public static final String averageSpeedBgRedKey = "average_speed_bg_red";
    public static final String averageSpeedBgBlueKey = "average_speed_bg_blue";
    public static final String speedBlueTextColorKey = "speedBlueTextColor";
    public static final String speedRedTextColorKey = "speedRedTextColor";
    public static final String speedBlueSubTextColorKey = "speedBlueSubTextColor";
    public static final String speedRedSubTextColorKey = "speedRedSubTextColor";
    public static final String speedMaskviewColorKey = "speedMaskviewColor";

    /**
     * statusBarGpsWeakTextColorKey is a separate lookup from statusBarGpsWeakIconKey above, even
     * though both names refer to the weak GPS state.
     */
    public static final String navNormalEntranceTextColorKey = "navNormalEntranceTextColor";
    public static final String navNormalInfoTextColorKey = "navNormalInfoTextColor";
    public static final String navBigCardBgColorKey = "navBigCardBgColor";
    public static final String etaEdaTextColorKey = "etaEdaTextColor";
    public static final String etaEdaNumberTextColorKey = "etaEdaNumberTextColor";
    public static final String statusBarTextColorKey = "statusBarTextColor";
    public static final String statusBarGpsWeakTextColorKey = "statusBarGpsWeakTextColor";


    public static final String navIllegalParkingDivideColorKey = "nav_illegal_parking_divide_color";
    public static final String navIllegalParkingTextSubColorKey = "nav_illegal_parking_text_sub_color";
    public static final String navAvoidJamNoticeLayoutBgKey = "nav_avoid_jam_notice_layout_bg";
    public static final String navAvoidJamNoticeImgKey = "nav_avoid_jam_notice_img";
    public static final String navAvoidJamNoticeTextColorKey = "nav_avoid_jam_notice_text_color";

    /**
     * In this group navAvoidJamTextColorKey is camelCase, while its selected and unselected
     * siblings are snake_case, and the head background variant ends in lower-case "_v9"; the plain
     * and selected keys are not related by any suffix.
     */
    public static final String navAvoidJamHeadBackgroundSelectedV9Key = "nav_avoid_jam_head_background_selected_v9";
    public static final String navAvoidJamHeadBackgroundSelectedKey = "nav_avoid_jam_head_background_selected";
    public static final String navAvoidJamTextColorSelectedKey = "nav_avoid_jam_text_color_selected";
    public static final String navAvoidJamTextColorUnselectedV9Key = "nav_avoid_jam_text_color_unselected_v9";
    public static final String navAvoidJamTextColorUnselectedKey = "nav_avoid_jam_text_color_unselected";
    public static final String navAvoidJamTextColorKey = "navAvoidJamTextColor";
    public static final String navAvoidJamContainerBgKey = "nav_avoid_jam_container_bg";
    public static final String navAvoidJamCancelTextColorKey = "navAvoidJamCancelTextColor";
    public static final String navAvoidJamSureTextIconKey = "navAvoidJamSureTextIcon";
    public static final String navAvoidJamCancelTextIconKey = "navAvoidJamCancelTextIcon";

    /**
     * The NEW_ keys are upper snake case and resolve independently of the older speed keys, so
     * newSpeedRedImageDrawableKey and speedRedImageIconKey may yield different values.
     */
    public static final String newSpeedRedImageDrawableKey = "NEW_SPEED_RED_IMAGE_DRAWABLE";
    public static final String newSpeedBlueImageDrawableKey = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";

    public static final String newAverageSpeedBgBlueKey = "NEW_AVERAGE_SPEED_BG_BLUE";
    public static final String newAverageSpeedBgRedKey = "NEW_AVERAGE_SPEED_BG_RED";
    public static final String newSpeedBlueTextColorKey = "NEW_SPEED_BLUE_TEXT_COLOR";
    public static final String newSpeedRedTextColorKey = "NEW_SPEED_RED_TEXT_COLOR";

    /**
     * navWithTopCornerShadowBgKey's string carries a leading word that its field name omits, so
     * tracing usage by the field name alone will not match the literal.
     */
    public static final String navWithTopCornerShadowBgKey = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";
    public static final String navBottomWindowBgKey = "NAV_BOTTOM_WINDOW_BG";
    public static final String navBottomWindowViewShadowBgKey = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
    public static final String navBottomDialogLeftRightTopBgKey = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
    public static final String navBottomDialogLeftRightTopShadowBgKey = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";

    public static final String navSpeedTextLayoutBgViewKey = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";

    /**
     * fullNavCardBgV2Key's string begins "FULL_NAV", while the other keys in this block begin
     * "FUL_NAV"; lookups depend only on that literal text.
     */
    public static final String statusBarBgColorV2Key = "STATUS_BAR_BG_COLOR_V2";
    public static final String fullNavCardBgV2Key = "FULL_NAV_CARD_BG_V2";
    public static final String fulNavBigBgUpImgKey = "FUL_NAV_BIG_BG_UP_IMG";
    public static final String fulNavBigBgLeftImgKey = "FUL_NAV_BIG_BG_LEFT_IMG";
    public static final String fulNavBigBgRightImgKey = "FUL_NAV_BIG_BG_RIGHT_IMG";
    public static final String fulNavIllegalParkingLeftImgKey = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
    public static final String fulNavIllegalParkingRightImgKey = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";

    /**
     * Fast-road keys cover title, description and highway-cost entries, followed by a color key
     * and a background key for each of the cancel and confirm actions.
     */
    public static final String navFastRoadTitleColorKey = "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String navFastRoadDescColorKey = "NAV_FAST_ROAD_DESC_COLOR";
    public static final String navFastRoadHighWayCostKey = "NAV_FAST_ROAD_HIGH_WAY_COST";

    public static final String navFastRoadCancelTextColorKey = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    public static final String navFastRoadCancelTextBgKey = "NAV_FAST_ROAD_CANCEL_TEXT_BG";

    public static final String navFastRoadConfirmTextColorKey = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String navFastRoadConfirmTextBgKey = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";

    /**
     * Yaw-reason keys cover layouts, text colors and button backgrounds. The two countdown strings
     * are spelled "COUNDOWN" while their field names say Countdown, so match the literal.
     */
    public static final String navYawReasonSureLayoutBgKey = "NAV_YAW_REASON_SURE_LAYOUT_BG";
    public static final String navYawReasonTitleColorKey = "NAV_YAW_REASON_TITLE_COLOR";

    public static final String navYawReasonCancelLayoutBgKey = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
    public static final String navYawReasonTimerColorKey = "NAV_YAW_REASON_TIMER_COLOR";
    public static final String navYawReasonBtnTextColorKey = "NAV_YAW_REASON_BTN_TEXT_COLOR";
    public static final String navYawReasonCancelBtnBgKey = "NAV_YAW_REASON_CANCEL_BTN_BG";
    public static final String navYawReasonCountdownTextColorKey = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
    public static final String navYawReasonCountdownTextBgKey = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
    public static final String navYawReasonCloseDrawableKey = "NAV_YAW_REASON_CLOSE_DRAWABLE";
    public static final String navYawReasonSureBtnBgKey = "NAV_YAW_REASON_SURE_BTN_BG";

    /**
     * These variants append "_V9" in upper case, unlike the bare "V9" suffix on the camelCase
     * dynamic keys, so each variant's text must be copied rather than derived.
     */
    public static final String navYawReasonCloseDrawableV9Key = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";
    public static final String navYawReasonSureBtnBgV9Key = "NAV_YAW_REASON_SURE_BTN_BG_V9";
    public static final String navYawReasonCancelBtnBgV9Key = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";


    /**
     * The multi-route keys are lower snake case with a "ful_nav" prefix, and the selected entries
     * append "_selected" to their base strings.
     */
    public static final String fulNavMultiRouteTrafficLightColorKey = "ful_nav_multi_route_traffic_light_color";
    public static final String fulNavMultiRouteNoticeViewBgKey = "ful_nav_multi_route_notice_view_bg";
    public static final String fulNavMultiRouteContentViewBgKey = "ful_nav_multi_route_content_view_bg";
    public static final String fulNavMultiRouteNoticeImgKey = "ful_nav_multi_route_notice_img";
    public static final String fulNavMultiRouteNoticeTxtColorKey = "ful_nav_multi_route_notice_txt_color";
    public static final String fulNavMultiRouteTrafficLightColorSelectedKey = "ful_nav_multi_route_traffic_light_color_selected";
    public static final String fulNavMultiRouteTagDrawableKey = "ful_nav_multi_route_tag_drawable";
    public static final String fulNavMultiRouteTextKey = "ful_nav_multi_route_text";
    public static final String fulNavMultiRouteTextSelectedKey = "ful_nav_multi_route_text_selected";
}
