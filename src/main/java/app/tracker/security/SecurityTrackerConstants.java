/*
 * Gathers the string keys and integer codes shared by the tracker: storage names, preference and
 * cache keys, remote config keys, and nested interfaces of state, phase, progress and level codes.
 * Interface members are implicitly public static final, so each nested interface acts as a plain
 * namespace of constants.
 */
package app.tracker.security;

public class SecurityTrackerConstants {
    /**
     * A string, so comparisons against it must use string equality.
     */
    public static final String unknownId = "-1";
    public static final String sdkVersion = "CJ-1.0.0";
    public static final String utf8Charset = "UTF-8";

    /**
     * 设备ID Provider后缀
     */
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";

    /**
     * 设备ID存储目录
     */
    public static final String securityTrackerPath = "/security_tracker/";

    /**
     * 设备ID存储文件名
     */
    public static final String deviceIdFileName = "device_id.txt";

    /**
     * 设备ID数据库字段
     */
    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";

    /**
     * 设备ID缓存key
     */
    public static final String deviceIdKey = "device_id";

    /**
     * 后台事件Key
     */
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";

    /**
     * 通话事件Key
     */
    public static final String phoneEventKey = "SP_EVENT_PHONE";

    /**
     * 司机名称Key
     */
    public static final String driverNameKey = "SP_DRIVER_NAME";

    /**
     * 司机信息Key
     */
    public static final String driverInfoKey = "SP_DRIVER_INFO";

    /**
     * 通话记录Key
     */
    public static final String callRecordKey = "SP_CALL_RECORD";

    /**
     * 预警数据版本号Key
     */
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";

    /**
     * 预警数据Key
     */
    public static final String warnDataKey = "SP_KEY_WARN_DATA";

    /**
     * 上次预警城市Key
     */
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";

    /**
     * 司机国家Key
     */
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    /**
     * 司机坐标Key
     */
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";

    /*
     *云控开关
     */
    public interface FeatureFlags {
        /**
         * Flag values are single bits, so several can be combined with | into one int and tested
         * with &; a value such as 1 | 4 = 5 carries flag1 and flag4.
         */
        String openConfigMapKey = "tracks_open_config_map_android";
        int flag4 = (1 << 2);

        int flag2 = (1 << 1);
        int flag1 = (1 << 0);

        String bizConfigKey = "tracks_biz_config_android";

        /**
         * flagOne, flag1_2 and flag1_3 share bit 0 with flag1, as flag32_2 shares bit 5 with
         * flag32, so within one int these cannot be told apart.
         */
        int flagOne = (1 << 0);

        int flag1_2 = (1 << 0);

        int flag1_3 = (1 << 0);

        /**
         * 日志开关使用的key
         */
        String enableLogKey = "enable_log";

        /**
         * 网络缓存开关使用的key
         */
        String enableNetworkCacheKey = "enable_network_cache";

        int flag32 = (1 << 5);

        String distractionExemptKey = "tracks_open_exempt_distraction";
        int flag64 = (1 << 6);

        /**
         * 限频配置key
         */
        String configLimitMapKey = "tracks_config_limit_map";
        int flag128 = (1 << 7);

        int flag1024 = (1 << 10);

        /**
         * Heartbeat限频资源位
         */
        String heartBeatLimitKey = "omega_limit_heart_beat";

        /**
         * 默认限频资源位
         */
        String commonLimitKey = "omega_limit_common";

        /**
         * 开放能力配置
         */
        String openConfigGulfKey = "tracks_open_config_gulf_android";

        int flag256 = (1 << 8);

        int flag8 = (1 << 3);

        int flag16 = (1 << 4);

        int flag32_2 = (1 << 5);

        /**
         * 传感器模型配置
         */
        String sensorModelConfigKey = "tracks_sensor_model_config";

        int flag512 = (1 << 9);
    }

    public interface ModeCodes {
        int modeOne = 1;


        int modeTwo = 2;


        int modeThree = 3;


        int modeFour = 4;

        int modeZero = 0;

        int modeNegOne = -1;

        int modeNegTwo = -2;
    }

    public interface SwitchStates {
        /**
         * On is bit 1 (value 2) and off is bit 0 (value 1), so zero matches neither state.
         */
        int switchOn = (1 << 1);

        int switchOff = (1 << 0);
    }

    public interface OnOffStates {
        /**
         * Same encoding as SwitchStates: on is 2, off is 1.
         */
        int onValue = (1 << 1);

        int offValue = (1 << 0);
    }

    public interface PhaseCodes {

        /**
         * Phase codes run 1 to 4 in start, running, paused, end order, with -1 for unknown.
         */
        int phaseUnknown = -1;

        int phaseStart = 1;
        int phaseRunning = 2;
        int phasePaused = 3;
        int phaseEnd = 4;
    }


    public interface ProgressCodes {

        /**
         * Non-negative values cover none, partial and done, and negative values cover the two
         * error codes.
         */
        int statusNone = 0;
        int statusPartial = 100;

        int statusDone = 200;

        int errorMajor = -100;

        int errorMinor = -200;
    }

    public interface RetryConfig {
        /**
         * Ten items per batch, three retries, and a five-second timeout expressed in milliseconds.
         */
        int batchSize = 10;

        int retryCount = 3;

        int timeoutMillis = 5000;
    }

    public interface LevelCodes {


        /**
         * Same values as RiskLevels: low 1, medium 2, high 3.
         */
        int levelMedium = 2;


        int levelHigh = 3;

        int levelLow = 1;
    }

    /**
     * Hitchhiking biz type
     */
    public interface HitchhikingSource {
        /**
         * TrackerSession compares its biz type with this value to decide whether to prefix the
         * driver id with "C".
         */
        int hitchhikingType = 259;
    }

    public interface StatusCodes {
        int statusIdle = 0;

        int statusStarted = 1;

        int statusPaused = 2;

        int statusFinished = 3;

        int statusStopped = 4;

        /**
         * Failed jumps to 9, leaving 5 to 8 unused in this set.
         */
        int statusFailed = 9;
    }

    public interface RecordStates {
        int recordIdle = 0;

        int recordResumed = 1;

        int recordPaused = 2;

        int recordFinished = 3;

        int recordStopped = 4;

        /**
         * Unlike StatusCodes, this set has an uploaded state at 5 and no failed state.
         */
        int recordUploaded = 5;
    }

    /**
     * 数据库名称配置
     */
    public interface DatabaseNames {
        /**
         * 数据库名称
         */
        String databaseName = "security_tracker_database";

        String requestsStoreName = "security_tracker_requests";


    }

    public interface MmkvConfig {
        /**
         * MMKV名称
         */
        String mmkvName = "security_tracker_mmkv";
    }

}
