/*
 * String keys and numeric values shared across the driver package. They cover intent actions,
 * extra and bundle keys, push host and port keys, URL keys, message names, request codes and small
 * flags. Because they are declared in an interface, every field is implicitly public static final.
 * Being compile-time constants, they are copied into each class that reads them.
 */
package com.peltelin.driver.util;

public interface Constants {
    /**
     * Readers and writers of an extra must use the same string value, so changing a value here
     * changes the key on both sides at once.
     */
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String EXTRA_PARAMS= "extra_params";
    String PUSH_IP ="push_ip";
    String PUSH_PORT ="push_port";
    String API_URL="api_url";
    String API_V2_URL="api_v2_url";
    String API_V2_OTHER_URL="api_v2_other_url";
    String SERV_STANDARD_URL="serv_standard_url";
    String FEE_DETAIL_URL ="fee_detail_url";
    String SHOW_DIALOG_CARD ="show_dialog_card";
    String PARAMS_MSG="params_msg";
    String PASSPORT_URL ="passport_url";
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String PARAMS_NEW_ORDER = "params_new_order";
    String PARAMS_TRAVEL_ID = "params_travel_id";
    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAMS_PAY_TYPE_TXT="params_pay_type_txt";
    String PARAMS_PAY_STATUS="params_pay_status";
    String PARAMS_ORDER_TYPE="params_order_type";
    String PARAMS_OID="params_oid";
    String PARAMS_SCENE="params_scene";
    String PARAMS_OIDS="params_oids";
    String PARAMS_TTS="params_tts";
    String PARAM_COLLECT_INFO="param_collect_info";
    String PARAM_RUNNING_ORDER_RESULT ="param_running_order_result";

    String MSG_PAY="msg_pay";

    String MSG_ACTION_ANNOUNCE="msg_action_announce";

    String ACTION_RUNNING_ORDER_RESULT ="action_running_order_result";
    String MSG_EXTRA_PROTOBUF_BYTES="msg_extra_protobuf_bytes";
    /**
     * Plain integer values; a caller comparing against them relies only on the numbers, not on the
     * names.
     */
    int LIMIT_10 =10;
    int ZERO = 0;
    int REQ_CODE_100=100;
    int REQ_CODE_276=276;
    int REQ_CODE_280=280;
    int REQ_CODE_283=283;
    int REQ_CODE_312=312;
    int REQ_CODE_313=313;
    int REQ_CODE_260=260;
    int REQ_CODE_258=258;
    int REQ_CODE_450=450;
    int REQ_CODE_3 =3;
    int NONE_VALUE = -1;

    int FLAG_1 = 1;
    int FLAG_2 = 2;
    String EMPTY_STRING = "";
    String EXTRA_BUNDLE_KEY="extra_bundle_key";
    String UDACHE_DEV_FILE="udache_dev.txt";

}
