/*
 * String constants naming user operations, such as changing product, sub-product, city or
 * language, searching for or choosing a POI, returning to the current location, or dragging the
 * map. Alongside them are two language tags, a key name OPERATION_KEY, the fallback values default
 * and unknown, and a timeout in minutes.
 */
package or;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OperationKeys {

    /**
     * Marker annotation with source retention: it is dropped at compile time, so reflection cannot
     * see it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetention {
    }

    /**
     * Eight hours expressed in minutes, so 480. It is public and not final, so any code can
     * reassign it.
     */
    public static long TIMEOUT_MINUTES = 8 * 60;

    public static final String OPERATION_KEY = "operation_key";

    public static final String DEFAULT = "default";
    // 切 product
    public static final String CHANGE_PRODUCT = "change_product";
    // 选择语言
    public static final String CHANGE_LANG = "change_lang";

    //搜索框
    public static final String SEARCH_POI = "search_poi";
    //切城市
    public static final String CHANGE_CITY = "change_city";
    //功能入口
    public static final String SELECT_FUNCTION = "select_function";
    // 语言 zh-CN/zh-cn
    public static final String LANG_ZH_CN = "zh-CN";
    // 语言 en-US/en-us
    public static final String LANG_EN_US = "en-US";
    //回到定位
    public static final String BACK_TO_LOC = "back_to_loc";
    //联想词
    public static final String SUG_POI = "sug_poi";
    //推荐起点POI
    public static final String REC_POI = "rec_poi";
    //推荐tab项
    public static final String REC_TAB_HEAD  = "rec_tab_head";
    //sug列表项
    public static final String SUG_LIST_TAIL  = "sug_list_tail";
    //选起点
    public static final String CLICK_POI = "click_poi";
    //卡片推荐选poi
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";
    //选终点
    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    //起点上车点不合法
    public static final String LOC_POI_INVALID = "loc_poi_invalid";
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    //切子product
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";
    public static final String DRAG_MAP = "drag_map";
    public static final String UNKNOWN = "unknown";
    //默认跟随地图定位模式
    public static final String FOLLOW_LOCATION = "follow_location";
}
