/*
 * Collects named constants: small integer codes, levels, modes, flags and indices, string keys,
 * model file names and time spans. The class holds no behaviour, and other code reads these fields
 * directly. Final primitive and String fields here are compile-time constants that are copied into
 * each class that uses them, so changing a value requires recompiling those users. The four
 * non-final timeouts are instead read at run time.
 */
package d1;

public class FlpConfigKeys {

    /**
     * Each codeN equals N, and there are no constants for 9 or 10, so the values run 0 to 8 and
     * then 11 to 16.
     */
    public static final int code0 = 0;
    public static final int code1 = 1;
    public static final int code2 = 2;
    public static final int code3 = 3;
    public static final int code4 = 4;
    public static final int code5 = 5;
    public static final int code6 = 6;
    public static final int code7 = 7;
    public static final int code8 = 8;
    public static final int code11 = 11;
    public static final int code12 = 12;
    public static final int code13 = 13;
    public static final int code14 = 14;
    public static final int code15 = 15;
    public static final int code16 = 16;

    /**
     * These are plain int constants, so a level can be passed where a code or mode is expected
     * without any compiler check; level2 == code2 == mode2.
     */
    public static final int level0 = 0;
    public static final int level1 = 1;
    public static final int level2 = 2;
    public static final int level3 = 3;
    public static final int level4 = 4;
    /**
     * Byte-typed counterparts running from -1 to 4; they widen to int when compared, so byteCode1
     * == level1 holds.
     */
    public static final byte byteCodeMinusOne = -1;
    public static final byte byteCode0 = 0;
    public static final byte byteCode1 = 1;
    public static final byte byteCode2 = 2;
    public static final byte byteCode3 = 3;
    public static final byte byteCode4 = 4;

    /**
     * The modes 0 to 3, the two 0/1 flag pairs and the indices 0 to 4 repeat the same small
     * integers under different names, so a value on its own cannot show which group it came from.
     */
    public static final int mode0 = 0;
    public static final int mode1 = 1;
    public static final int mode2 = 2;
    public static final int mode3 = 3;

    public static final int firstFlag0 = 0;
    public static final int firstFlag1 = 1;
    public static final int secondFlag0 = 0;
    public static final int secondFlag1 = 1;

    public static final int index0 = 0;
    public static final int index1 = 1;
    public static final int index2 = 2;
    public static final int index3 = 3;
    public static final int index4 = 4;

    /**
     * Keys match only by exact text, so case matters: Snr and the upper-case FILTER_ and LOC_ keys
     * at the end do not match lower-case spellings.
     */
    public static final String fusionStrategyKey = "flpsdk_fusion_strategy";
    public static final String applyFusionKey = "apply_fusion";
    public static final String fusionMinIntervalKey = "fusion_min_interval";
    public static final String fusionMaxIntervalKey = "fusion_max_interval";
    public static final String updateTunnelKey = "flpsdk_update_tunnel";
    public static final String groupKey = "group";
    public static final String acyKey = "acy";
    public static final String strategyDriverKey = "flp_sdk_v3_strategy_driver";
    public static final String applyLocKey = "apply_loc";
    /**
     * groupKey and groupKeyAlt both hold group; as compile-time constant strings they are
     * interned, so they compare equal with both equals and ==.
     */
    public static final String groupKeyAlt = "group";
    public static final String useLocExitingTunnelKey = "flp_use_loc_exiting_tunnel";
    public static final String gpsOutTunnelKey = "flp_sdk_gps_out_tunnel";
    public static final String findJammerLocationKey = "locsdk_find_jammer_location_v2";
    public static final String qualityKey = "quality";
    public static final String fusedKey = "fused";
    public static final String gpsKey = "gps";
    /**
     * Eight constants in this class hold the same enable string: this one, enableSwitchKey,
     * netWorkStatusEnableKey, filterTunnelGpsEnableKey, strategyDriverEnableKey,
     * updateTunnelEnableKey, vdrFilterBadGpsEnableKey and enableOptionKey. Changing the text of
     * one leaves the others as they are.
     */
    public static final String enableFlagKey = "enable";
    public static final String sampleTimeKey = "sample_time";
    public static final String accLimitKey = "acc_limit";
    public static final String useFusionLocKey = "flpsdk_use_fusion_loc";
    public static final String requestApolloAbKey = "flpsdk_request_apollo_ab";
    public static final String sensorTraceForTestKey = "flpsdk_sensor_trace_for_test";
    public static final String filterGpsUsingBtLocKey = "flpsdk_filter_gps_using_bt_loc";
    public static final String filterTunnelGpsWithoutSatellitesKey = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final String isInterceptKey = "is_intercept";
    public static final String vdrLocErrorKey = "vdr_loc_error";
    public static final String vdrLocInvalidKey = "vdr_loc_invalid";
    public static final String updateGpsErrorKey = "flp_update_gps_error";
    public static final String newBadGpsKey = "flp_sdk_new_bad_gps";
    public static final String nmeaGgaHdopKey = "didi_nmea_gga_hdop";
    public static final String fixSatelliteNumKey = "didi_fix_satellite_num";
    /**
     * lat, lon, time_ms and spd are short field names, unlike the longer prefixed keys around
     * them.
     */
    public static final String latKey = "lat";
    public static final String lonKey = "lon";
    public static final String timeMsKey = "time_ms";
    public static final String speedKey = "spd";
    public static final String uploadBtLocationStatsKey = "flpsdk_upload_bluetooth_location_4_statistics";
    public static final String startBluetoothTransferKey = "locsdk_start_bluetooth_transfer";
    public static final String btLocElapsedRealtimeKey = "didi_bt_loc_elapsed_realtime";
    public static final String btLocSourceKey = "didi_bt_loc_source";
    public static final String snrKey = "Snr";
    public static final String gnssInfoValidTimeKey = "gnss_info_valid_time";
    public static final String enableSwitchKey = "enable";
    public static final String vdrBConfKey = "vdr_b_conf";
    public static final String gnssAbsoluteThresholdKey = "gnss_absolute_threshold_value";
    public static final String stgKey = "stg";
    public static final String vdrBKey = "vdr_b";
    public static final String gnssRelativeLineAngleKey = "gnss_relative_line_angle";
    public static final String gnssRelativeThresholdKey = "gnss_relative_threshold_value";
    public static final String needSensorTraceKey = "is_need_sensor_trace";
    public static final String pushOmegaTimeBufferKey = "push_omega_time_buffer";
    public static final String vdrFilterBadGpsKey = "didi_vdr_filter_bad_gps";
    public static final String continuousTunnelNSatNumKey = "continuous_tunnel_nSatNum";
    public static final String nSatNumKey = "nSatNum";
    /**
     * These hold single punctuation characters: openParen is {, closeParen is }, sep2 is [,
     * closeBracket is ], sep3 is : and sep is a comma.
     */
    public static final String openParen = "{";
    public static final String closeParen = "}";
    public static final String sep2 = "[";
    public static final String closeBracket = "]";
    public static final String sep3 = ":";
    public static final String sep = ",";
    public static final String maxTraceTimeKey = "max_trace_time";
    public static final String vdrStaticKey = "vdr_static";
    public static final String useBluetoothAbsoluteLocKey = "flpsdk_use_bluetooth_absolute_loc";
    public static final String useLocInTunnelKey = "flp_use_loc_in_tunnel";
    public static final String identifyTimeKey = "identify_time";
    public static final String signalLevelKey = "didi_signal_level";
    public static final String gnssRelativeChangeIntervalKey = "gnss_relative_change_interval";
    public static final String normalMinIntervalKey = "normal_min_interval";
    public static final String normalMaxIntervalKey = "normal_max_interval";
    public static final String phoneTypeKey = "phone_type";
    public static final String gnssExperiment2Key = "map_loc_duid_locsdk_gnss_experiment2";
    public static final String netWorkStatusEnableKey = "enable";
    public static final String filterTunnelGpsEnableKey = "enable";
    public static final String strategyDriverEnableKey = "enable";
    public static final String successTimeIntervalKey = "success_time_interval";
    public static final String failTimeIntervalKey = "fail_time_interval";
    public static final String updateTunnelEnableKey = "enable";
    public static final String vdrFilterBadGpsEnableKey = "enable";
    public static final String enableOptionKey = "enable";
    public static final String mmDistLimitKey = "mm_dist_limit";
    public static final String minIntervalKey = "min_interval";
    public static final String readFishboneKey = "flpsdk_read_fishbone";
    public static final String dirKey = "dir";
    public static final String applyVdrKey = "apply_vdr";
    public static final String tsKey = "ts";
    public static final String netWorkStatusConfigKey = "flp_sdk_net_work_status_config";
    public static final String nlpRequestConfigureKey = "flpsdk_nlp_request_configure";
    public static final String elevatedRoadDetectionKey = "vdrsdk_elevated_road_detaction";
    public static final String locEnhanceExperimentKey = "map_loc_duid_locsdk_loc_enhance_experiment";
    public static final String gnssShadeIdentifyKey = "flpsdk_gnss_shade_identify";
    /**
     * These four hold file names with a .model extension rather than underscore-separated keys.
     */
    public static final String rankModelKey = "rank_link_v5.model";
    public static final String recallModelKey = "recall_link_v4.model";
    public static final String obsModelKey = "obs_flp4.model";
    public static final String gpsQualityModelKey = "gps_quality_flp4.model";
    public static final String useBtLocRelativeTimeKey = "flpsdk_use_bt_loc_relative_time";
    public static final String noFusionByLinkDirectionKey = "no_fusion_by_link_direction";
    public static final String noFusionByVdrAngleKey = "no_fusion_by_vdr_angle";
    public static final String noFusionByGpsBearingKey = "no_fusion_by_gps_bearing";
    public static final String locLostEskfOutputControlKey = "loc_lost_eskf_output_control";
    public static final String pubLocTimestampsNotAlignedBtKey = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";
    public static final String pubEskfErrorCodeBtKey = "pub_eskf_error_code_bt";
    public static final String filterCountMaxKey = "FILTER_COUNT_MAX";
    public static final String filterAngleMaxKey = "FILTER_ANGLE_MAX";
    public static final String filterHdopMaxKey = "FILTER_HDOP_MAX";
    public static final String filterSpeedMaxKey = "FILTER_SPEED_MAX";
    public static final String locLineCountKey = "LOC_LINE_COUNT";
    public static final String locLineAngleChangedMaxKey = "LOC_LINE_ANGLE_CHANGED_MAX";

    /**
     * duration10000, duration10000Alt and the initial timeout10000 all hold 10000, so changing one
     * leaves the other two unchanged.
     */
    public static final long duration10000 = 10000L;
    public static final long duration90000 = 90000L;
    public static final long duration10000Alt = 10000L;
    /**
     * These four timeouts are static but not final, so any code may reassign them at run time, and
     * readers then see the new value. Unlike the final fields, they are not inlined into other
     * classes.
     */
    public static long timeout20000 = 20000L;
    public static long timeout60000 = 60000L;
    public static long timeout10000 = 10000L;
    public static long timeout30000 = 30000L;
    /**
     * period50400 is exactly seven times period7200.
     */
    public static final long period7200 = 7200L;
    public static final long period50400 = 50400L;
    /**
     * The interval and step values overlap: interval10, interval20 and interval60 share their
     * values with step10, step20 and step60.
     */
    public static final long interval20 = 20L;
    public static final long interval10 = 10L;
    public static final long interval60 = 60L;
    public static final long interval30 = 30L;
    public static final long step150 = 150L;
    public static final long step120 = 120L;
    public static final long step60 = 60L;
    public static final long step20 = 20L;
    public static final long step15 = 15L;
    public static final long step10 = 10L;

    /**
     * These counts are int rather than long, unlike the time values above, so arithmetic with them
     * stays in int unless a long is mixed in.
     */
    public static final int countTwo = 2;
    public static final int countFive = 5;
}
