/*
 * Collects configuration key strings, integer on/off constants, defaults, time intervals and
 * remote endpoints in one place. It also holds the three mutable static flags eskfEnabled,
 * gnssEnabled and sampling, the only non-final state in the class. Time constants mix seconds and
 * milliseconds, as their names show.
 */
package app.vdr;

public class VdrConfig {

    public static final int TWO_HOURS_SECONDS = 2 * 60 * 60; // 7200 seconds
    public static final int ONE_HOUR_SECONDS = 60 * 60; // 3600 seconds

    // Device configuration related keys and values
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String SAMPLE_KEY = "sample";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String SAMPLE_TIME_ALTERNATES_KEY = "sample_time";
    public static final String DELAY_TIME_KEY = "delay_time";
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    /**
     * ENABLED_VALUE, SWITCH_ON and SAMPLE_ON all equal 1, and their off counterparts all equal 0,
     * so a stored integer compares equally against any of these pairs.
     */
    public static final int ENABLED_VALUE = 1;
    public static final int DISABLED_VALUE = 0;
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;
    public static final int SAMPLE_ON = 1;
    public static final int SAMPLE_OFF = 0;
    /**
     * Each default in this group is 0, the same value as the off constants above.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_SAMPLE = 0;
    public static final int DEFAULT_DELAY_TIME = 0;
    public static final int DEFAULT_SENSOR_DELAY = 0;
    public static final int DEFAULT_SIGNAL_LEVEL = 0;

    // Location related keys
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String VDR_CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";

    // Eskf related keys and values
    public static final String ESKF_MINI_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String ESKF_DEVICE_TYPE_VERSION_KEY = "eskf_device_type_version_control";
    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String LOC_ESKF_GROUP_ALTERNATES_KEY = "loc_eskf_group";
    public static final String ESKF_OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";
    public static final String DUID_ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String DUID_SFC_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    /**
     * Three names share -1 as the sentinel for a missing or unset integer; it never collides with
     * the group numbers 0 to 2.
     */
    public static final int NO_VALUE = -1;
    public static final int INVALID_VALUE = -1;
    public static final int UNSET_VALUE = -1;
    /**
     * Group numbers run from 0 to 2, and DEFAULT_GROUP equals the control group 0.
     */
    public static final int GROUP_CONTROL = 0;
    public static final int GROUP_EXPERIMENT = 1;
    public static final int GROUP_SECONDARY = 2;
    public static final int DEFAULT_GROUP = 0;
    public static final int MODE_MIXED = 2;
    /**
     * Shared mutable flag, false at class load until some code assigns it.
     */
    public static boolean eskfEnabled;

    /**
     * 10 * 60 * 1000 = 600000 ms, while the hour constants at the top are in seconds, so comparing
     * the two needs a factor of 1000.
     */
    public static final int TEN_MINUTES_MS = 10 * 60 * 1000;
    /**
     * 10000 ms and 20000 ms; INTERVAL_MS_5000 below adds a third millisecond interval.
     */
    public static final int INTERVAL_MS_10000 = 10 * 1000;
    public static final int INTERVAL_MS_20000 = 20 * 1000;

    // gnss
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";
    public static final int GNSS_ON = 1;
    public static final int GNSS_OFF = 0;
    public static boolean gnssEnabled;
    public static boolean sampling;

    //  nmea
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final int NMEA_ON = 1;
    public static final int NMEA_OFF = 0;
    public static final int INTERVAL_MS_5000 = 5000;
    public static final int EVENT_CODE_15 = 15;

    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_VALUE = "continuous_frequency_threshold";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";
    /**
     * Defaults for the three threshold keys above, in the same order: 3000 for the time
     * difference, 5 for continuous frequency and 10 for the continuous block count.
     */
    public static final int DEFAULT_TIME_DIFF_THRESHOLD = 3000;
    public static final int DEFAULT_CONTINUOUS_FREQUENCY_THRESHOLD = 5;
    public static final int DEFAULT_GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD = 10;
    public static final String GROUP_KEY = "group";
    public static final String GROUP_ALTERNATES_KEY = "group";
    /**
     * The primary and alternate endpoints share the same request path and differ only in host.
     */
    public static final String WIFI_CELL_UPLOAD_URL = "https://locstorage-map.driver-platform.example/map/loc/wificell/collection";
    public static final String WIFI_CELL_UPLOAD_URL_ALTERNATES = "https://locstorage.map.ride-platform.example/map/loc/wificell/collection";
    public static final int EVENT_CODE_13 = 13;
    public static final int EVENT_CODE_14 = 14;

    /**
     * Ends in a slash, so a file name can be appended directly.
     */
    public static final String GNSS_DATA_CDN_URL = "https://gift-hxypu-cdn.static-assets.example/static/gnss_data/";

}
