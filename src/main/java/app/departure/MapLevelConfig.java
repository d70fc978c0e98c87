/*
 * Reads map zoom levels and feature switches from Apollo toggles. When a toggle is not allowed or
 * a parameter is absent, it falls back to the DEFAULT_* constants. Every method queries Apollo on
 * each call and nothing is cached, so results follow the current remote configuration. Level
 * getters return floats, adsorb rates are parsed from string parameters, and several switches are
 * plain toggle.allow() checks.
 */
package app.departure;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapLevelConfig {

    public static final String TAG = "twentysixzxgeo";

    public static final String KF_HOMEPAGE_BESTVIEW_AB_KEY = "kf_homepage_bestview_maplevel_AB";
    public static final String MIN_MAPLEVEL_KEY = "min_maplevel";
    public static final String MIN_MAPLEVEL_WIDGET_KEY = "min_maplevel_widget";
    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";
    public static final String NORMAL_MAPLEVEL_WIDGET_KEY = "normal_maplevel_widget";
    public static final float DEFAULT_MIN_LEVEL = 14.0f;
    public static final String HOMEPAGE_BESTVIEW_MAPLEVEL_KEY = "map_homepage_bestview_maplevel_android";
    public static final float DEFAULT_HOME_LEVEL = 17.0f;
    public static final String CONFIRM_START_BESTVIEW_KEY = "map_confirmstart_bestview_maplevel_android";
    public static final float DEFAULT_CONFIRM_LEVEL = 18.0f;
    public static final String BUG_FIX_RESET_CONTROL_KEY = "map_bug_fix_reset_control";
    public static final float DEFAULT_ADSORB_RATE = 0.05f;
    public static final String ROAM_FOLD_STRATEGY_KEY = "roam_mapPickUpTitle_foldStrategy";
    public static final String DISABLE_RGEO_FIX_KEY = "map_disable_fix_startbiz_move_map_to_rgeo";
    public static final String REMOVE_FENCE_BEFORE_REQUEST_KEY = "remove_fence_before_request";

    /**
     * 是否可以移除围栏在请求路线的时候
     */
    public static boolean shouldRemoveFenceBeforeRequest() {
        // The literal matches BUG_FIX_RESET_CONTROL_KEY. The experiment parameter is read without
        // checking allow(), and only a value of exactly 1 returns true, so the default 0 means
        // false.
        return Apollo.getToggle("map_bug_fix_reset_control").getExperiment()
                .getParam(MapLevelConfig.REMOVE_FENCE_BEFORE_REQUEST_KEY, Integer.valueOf(0))
                .intValue() == 1;
    }

    public static float getHomepageLevel(boolean fromWidget, boolean checkNormalMaplevel) {
        IToggle homePageLevelToggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_MAPLEVEL_KEY);
        if (homePageLevelToggle.allow()) {
            float homepageLevel;
            // checkNormalMaplevel takes precedence: it always reads NORMAL_MAPLEVEL_KEY and
            // ignores fromWidget. Otherwise a widget caller reads NORMAL_MAPLEVEL_WIDGET_KEY. For
            // example, an allowed toggle with no widget parameter returns 17.0.
            if (checkNormalMaplevel) {
                homepageLevel = homePageLevelToggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, DEFAULT_HOME_LEVEL).floatValue();
            } else {
                homepageLevel = fromWidget ?
                        homePageLevelToggle.getExperiment().getParam(NORMAL_MAPLEVEL_WIDGET_KEY, DEFAULT_HOME_LEVEL).floatValue() :
                        homePageLevelToggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, DEFAULT_HOME_LEVEL).floatValue();
            }
            return homepageLevel;
        }
        return DEFAULT_HOME_LEVEL;
    }

    public static boolean isDistanceAdsorbAfterPoiEnabled() {
        IToggle toggle = Apollo.getToggle("android_enable_distance_adsorb_after_poi");
        return toggle.allow();
    }

    /**
     * Returns 14.0 unless the toggle is allowed, in which case min_maplevel overrides it.
     */
    public static float getKfMinLevel() {
        IToggle toggle = Apollo.getToggle(KF_HOMEPAGE_BESTVIEW_AB_KEY);
        float minLevel = DEFAULT_MIN_LEVEL;
        if (toggle.allow()) {
            minLevel = toggle.getExperiment().getParam(MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL).floatValue();
        }
        return minLevel;
    }

    public static float getConfirmStartLevel() {
        IToggle confirmToggle = Apollo.getToggle(CONFIRM_START_BESTVIEW_KEY);
        if (confirmToggle.allow()) {
            // Unlike getLevelForSource, this reads the normal level key from the confirm toggle,
            // defaulting to 18.0.
            return confirmToggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, DEFAULT_CONFIRM_LEVEL).floatValue();
        }
        return DEFAULT_CONFIRM_LEVEL;
    }

    public static boolean isRgeoFixDisabled() {
        return Apollo.getToggle(DISABLE_RGEO_FIX_KEY).allow();
    }

    public static boolean isRoamFoldStrategyEnabled() {
        return Apollo.getToggle(ROAM_FOLD_STRATEGY_KEY).allow();
    }

    public static final String REMOVE_REGO_REPLACE_KEY = "remove_rego_replace";
    /**
     * 是否移除rgeo Replace机制
     */
    public static boolean shouldRemoveRegoReplace() {
        // Shares its toggle with shouldRemoveFenceBeforeRequest. Likewise, it is true only for a
        // parameter value of 1 and is read without an allow() check.
        return Apollo.getToggle("map_bug_fix_reset_control").getExperiment()
                .getParam(REMOVE_REGO_REPLACE_KEY, Integer.valueOf(0))
                .intValue() == 1;
    }

    /**
     * 获取吸附比率
     * @param dragTimes  当前地图移动次数
     * @return
     */
    public static float getAdsorbRate(int dragTimes) {
        // Same value as DEFAULT_ADSORB_RATE. It is kept when the toggle is not allowed or when
        // dragTimes is negative.
        float nearestRate = 0.05f;

        IToggle toggle = Apollo.getToggle("drag_map_5-1-0");
        if(toggle.allow()) {
            // 0 drags reads max_range, 1 reads middle_range, and 2 or more read min_range, each
            // defaulting to "0.05". A non-numeric parameter makes Float.parseFloat throw
            // NumberFormatException.
            if (dragTimes == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (dragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.05"));
            } else if (dragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.05"));
            }
        }
        // Runs on every call and queries the toggle's allow() a second time for the log text.
        PoiHelper.logDebug(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + dragTimes);

        return nearestRate;
    }

    /**
     * 返回地图等级
     * @param source : 请求来源，首页或confirm页
     * @return ：获取相应的地图等级
     */
    public static float getLevelForSource(String source,boolean isWidget){
        IToggle confirmToggle;
        // Putting the literal first means a null source does not throw; it falls through to 14.0.
        // Any unknown source, or a matching source whose toggle is not allowed, also returns
        // DEFAULT_MIN_LEVEL.
        if ("homepage".equals(source)){
            confirmToggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_MAPLEVEL_KEY);
            if(confirmToggle.allow()) {
                float defaultLevel;
                // Reads the minimum keys of the same toggle whose normal keys getHomepageLevel
                // reads. A widget caller gets min_maplevel_widget, defaulting to 14.0.
                defaultLevel = isWidget?
                        confirmToggle.getExperiment().
                                getParam(MIN_MAPLEVEL_WIDGET_KEY, DEFAULT_MIN_LEVEL).floatValue() :
                        confirmToggle.getExperiment().
                                getParam(MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL).floatValue();
                return defaultLevel;
            }
        }else if ("pickupconfirm".equals(source)){
            confirmToggle = Apollo.getToggle(CONFIRM_START_BESTVIEW_KEY);
            if (confirmToggle.allow()) {
                // The confirm branch has no widget variant, so isWidget is ignored here.
                return confirmToggle.getExperiment().
                        getParam(MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL).floatValue();
            }
        }
        return DEFAULT_MIN_LEVEL;
    }

    /**
     * Constant true; no toggle is consulted.
     */
    public static boolean isMapConfigEnabled() {
        return true;
    }
}
