/*
 * Defines string constants used as tracking keys, grouped by the existing comments into switch,
 * scenario and call-frequency markers plus an audio-port report. Every value except techAudioPort
 * begins with tracks_, and the _ck and _sw suffixes mark check and switch keys.
 */
package tracks;

public interface TrackKeys {

    //开关标识
    String sdkStart = "tracks_sdk_start";                               //初始化
    String sensorUnsupported = "tracks_sensor_unsupported";             //加速计不支持
    String playPhoneReportCheck = "tracks_play_phone_report_ck";
    String phoneCallReportCheck = "tracks_phone_call_report_ck";         //打电话开关

    String startServiceCheck = "tracks_start_service_ck";                  //startService埋点
    String stopServerCheck = "tracks_stop_server_ck";                  //stopService埋点
    String heartBeatReportCheck = "tracks_heart_beat_report_ck";        //心跳接口上报开关

    //场景标识
    String callBeginTrigger = "tracks_call_begin_trigger";
    /**
     * Pairs with the call-begin trigger above to mark the end of a call scenario.
     */
    String callEndTrigger = "tracks_call_end_trigger";

    String fatigueTrigger = "tracks_fatigue_trigger";                  //疲劳驾驶
    String joltTrackerTrigger = "tracks_jolt_tracker_trigger";           //急加速急减速急转弯
    String serverOverspeedTrigger = "tracks_server_overspeed_trigger";        //服务器判断超速

    String sensorTrackerTriggerCheck = "tracks_sensor_tracker_trigger_ck";    //传感器检测开关

    String gpsAccTrigger = "tracks_gps_acc_trigger";
    String httpSuccess = "tracks_http_success";
    String httpError = "tracks_http_error";
    String retryRequestResultSwitch = "tracks_retry_request_result_sw";
    String openSafetyBizTypesSwitch = "tracks_open_safety_biz_types_sw";//开启安全的子业务

    //调用频率标识
    String kopTime = "tracks_kop_time";

    String exception = "tracks_exception";

    /**
     * Retry outcomes form a failure and success pair beside the plain httpSuccess and httpError
     * keys.
     */
    String httpRetryFailure = "tracks_http_retry_failure";

    String httpRetrySuccess = "tracks_http_retry_success";

    String cSensorPerformance = "tracks_c_sensor_performance";

    //音频端口上报
    String techAudioPort = "tech_tracks_audio_port";


}
