/*
 * Gathers the report module's shared values as public static fields: service base URLs and path
 * suffixes, broadcast action and extra keys, limits, timeouts, result codes and short string
 * codes. The final primitive and String fields are compile-time constants that Java copies into
 * calling classes, so changing one means rebuilding those callers. The non-final fields are
 * ordinary statics read at run time, so any class can reassign them and later readers see the new
 * value. Several names hold the same string, so an equality check cannot tell them apart.
 */
package app.report;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {
    public static final String API_MAP_URL = "https://api.rideservice.example";
    public static final String BAMAI_REPORT_TAG = "ONE_KEY_REPORT_BAMAI";
    /**
     * Stored as text, so it must be parsed, for example with Long.parseLong, before any
     * arithmetic; parsing gives 60000.
     */
    public static String CONFIG_CACHE_DURATION = "60000";
    /**
     * 10000 / ONE_SECOND_MS = 10; LONG_TIMEOUT_MS gives 21000 / 1000 = 21, just over twice this
     * value.
     */
    public static int DEFAULT_TIMEOUT_MS = 10000;
    public static final String DOLPHIN_MAP_URL = "https://dolphin-map.mapservice.example";
    public static final String ECO_MAP_URL = "https://eco-map.mapservice.example/";
    public static final String ERC_URL = "https://erc.mapservice.example";
    /**
     * Error codes are strings, so they match only through String.equals; the text "19000" never
     * equals the int 19000.
     */
    public static final String ERROR_CODE_19000 = "19000";
    public static final String ERROR_CODE_30000 = "30000";
    public static final String ERROR_CODE_50001 = "50001";
    public static final String ERROR_CODE_51001 = "51001";
    public static final String ERROR_CODE_51002 = "51002";
    public static final String ERROR_CODE_51003 = "51003";
    /**
     * Arrays.asList returns a fixed-size list backed by the array, in the order secondary then
     * primary; add and remove throw UnsupportedOperationException, while contains works as
     * expected.
     */
    public static final List<String> EXCLUDED_BUSINESS_IDS = Arrays.asList(new String[]{BusinessType.ORDER_TYPE_SECONDARY, BusinessType.ORDER_TYPE_PRIMARY});
    public static final String EVENT_DETAIL_CLOSE_ACTION = "event_detail_dialog_close_action";
    /**
     * FLAG_ONE and FLAG_ONE_ALT hold the same text, as do LEVEL_ONE, MODE_ONE, SCENE_ONE,
     * STATUS_ONE and TYPE_ONE, so a received "1" matches all of them; GSUI_PACKAGE_NAME and
     * PACKAGE_GSUI are likewise equal.
     */
    public static final String FLAG_ONE = "1";
    public static final String FLAG_ONE_ALT = "1";
    public static final String FLAG_TWO = "2";
    public static final String GSUI_PACKAGE_NAME = "com.sdu.didi.gsui";
    /**
     * Process-wide mutable flags: any class may flip them, and every later read sees the change.
     */
    public static boolean IS_H5_ENABLED = true;
    public static boolean IS_TEST_MODE_FLAG = false;
    public static boolean IS_UPLOADING = false;
    /**
     * Ends with a slash, like ECO_MAP_URL and unlike the other base URLs, so paths appended here
     * should not start with one.
     */
    public static final String LAMBDA_URL = "https://lambda.mapservice.example/";
    /**
     * Levels run "0" to "4"; String.compareTo orders them correctly only while each stays a single
     * digit.
     */
    public static final String LEVEL_FOUR = "4";
    public static final String LEVEL_ONE = "1";
    public static final String LEVEL_THREE = "3";
    public static final String LEVEL_TWO = "2";
    public static final String LEVEL_ZERO = "0";
    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String MAX_COUNT = "20";
    /**
     * MIN_RETRY_COUNT (2) is below MAX_RETRY_COUNT (3); all three counts are mutable ints.
     */
    public static int MAX_RETRY_COUNT = 3;
    public static int MAX_SUBMIT_COUNT = 3;
    public static int MIN_RETRY_COUNT = 2;
    public static final String MINI_PASSENGER_PACKAGE = "com.didi.mini.passenger";
    public static final String MODE_ONE = "1";
    public static final String MODE_TWO = "2";
    /**
     * Both suffixes begin with a slash, so they join onto a base without a trailing slash;
     * appending one to LAMBDA_URL or ECO_MAP_URL would give a doubled slash.
     */
    public static final String MODIFY_SUFFIX = "/modify";
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";
    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";
    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";
    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";
    public static final String MORE_INFO_MAP_INFO_KEY = "more_info_map_info_key";
    public static final String MORE_INFO_POI_DESCRIPTION_KEY = "more_info_poi_description_info_key";
    public static final String MORE_INFO_SHOW_INFO_KEY = "more_info_show_info_key";
    public static final String NEW_SUFFIX = "/new";
    public static int LONG_TIMEOUT_MS = 21000;
    public static final String ONE_KEY_CLICK_ACTION = "one_key_report_click_action";
    public static final String ONE_KEY_CLICK_DIALOG_DATA_KEY = "one_key_report_click_dialog_data";
    public static final String ONE_KEY_CLOSE_ACTION = "one_key_report_close_action";
    public static final String ONE_KEY_NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String ONE_KEY_NOTIFY_RESULT_KEY = "one_key_report_notify_result";
    public static final String ONE_KEY_REPORT_ITEM_DATA_KEY = "one_key_report_item_data";
    public static final String ONE_KEY_REPORT_PACKAGE = "com.didi.sdk.onekey_report";
    public static String ONE_KEY_RESPONSE_FINISH_ACTION = "one_key_report_response_finish_broadcast";
    public static final int ONE_SECOND_MS = 1000;
    public static final String OPTIONAL_HINT_TEXT = "（选填）";
    public static final String PACKAGE_GSUI = "com.sdu.didi.gsui";
    public static final String PASS_TO_REPORT_LIST_DIALOG_KEY = "pass_to_report_list_dialog_info_key";
    /**
     * POI_BASE_URL, POI_HOST_URL and POI_MAP_URL are the same string; POI_SERVICE_URL,
     * REPORT_HISTORY_URL, SUGGESTION_REPORT_URL and TRAFFIC_EVENT_URL each add one path segment to
     * it.
     */
    public static final String POI_BASE_URL = "https://poi.mapservice.example";
    public static final String POI_HOST_URL = "https://poi.mapservice.example";
    public static final String POI_MAP_URL = "https://poi.mapservice.example";
    public static final String POI_SERVICE_URL = "https://poi.mapservice.example/poiservice";
    public static String POPUP_MORE_INFO_FINISH_ACTION = "popup_dialog_more_info_finish_broadcast";
    public static String POPUP_MORE_INFO_KILL_SELF_ACTION = "popup_dialog_more_info_kill_self_broadcast";
    public static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    /**
     * The negative codes -9, -10 and -11 are distinct from each other and from the non-negative
     * user types.
     */
    public static int RESULT_FAILED = -10;
    public static int RESULT_TIMEOUT_CODE = -11;
    public static final String REPORT_HISTORY_URL = "https://poi.mapservice.example/reporthistory";
    public static String REPORT_IMEI_KEY = "report_imei_key";
    public static final String REPORT_MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";
    public static final String REPORT_MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";
    public static final String REPORT_MORE_REPORTED_ID_KEY = "report_more_message_reported_id_key";
    public static String REPORT_ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";
    public static String REPORT_ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String REPORT_ORDER_ID_KEY = "report_order_id_key";
    public static String REPORT_USER_TYPE_KEY = "report_user_type_key";
    public static final String REQUIRED_HINT_TEXT = "（必填）";
    public static final String SCENE_ONE = "1";
    public static final String SCENE_THREE = "3";
    public static final String SCENE_TWO = "2";
    public static final String SHUNFENGCHE_REPORT_TAG = "onekey_report_shunfengche_Android";
    public static final String SOFA_DRIVER_REPORT_TAG = "sofa_onekey_report_driver";
    public static final String STATE_ZERO = "0";
    public static final String STATE_TWO = "2";
    public static int ERROR_CODE_NEG_9 = -9;
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";
    public static final String SUGGESTION_REPORT_URL = "https://poi.mapservice.example/sugreport";
    public static final String SUPERVISE_PACKAGE = "com.didichuxing.supervise";
    public static final String TRAFFIC_EVENT_URL = "https://poi.mapservice.example/trafficevent";
    public static final String TYPE_FIVE = "5";
    public static final String TYPE_FOUR = "4";
    public static final String TYPE_NINE = "9";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_SEVEN = "7";
    public static final String TYPE_SIX = "6";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    public static final String TYPE_EIGHT = "8";
    /**
     * User types 0, 1 and 2 are distinct; 0 is also the default of an unset int field.
     */
    public static int USER_TYPE_DRIVER = 1;
    public static int USER_TYPE_OTHER = 2;
    public static int USER_TYPE_PASSENGER = 0;
    public static String USE_H5_DETAIL_FLAG = "OneKeyReport_UseH5Detail_Android";
    public static final String WEB_ACTIVITY_ACTION = "didi.passenger.intent.action.WebActivity";
    /**
     * In seconds as named, 300 is 5 minutes; unlike the _MS fields it needs multiplying by
     * ONE_SECOND_MS before use as milliseconds.
     */
    public static int POLL_INTERVAL_SEC = 300;

    public class BusinessType {
        public static final String ORDER_TYPE_PRIMARY = "310";
        public static final String ORDER_TYPE_SECONDARY = "362";
    }
}
