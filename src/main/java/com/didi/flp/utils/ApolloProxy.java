/*
 * Builds small settings objects from Apollo toggles. Each getter looks up a toggle, reads typed
 * params from its experiment with fallbacks, and returns a new object, so a caller sees remote
 * changes on its next call. Flags are integer params, and only 1 means true. isOpenWifiLocationNav
 * and loadSysLocCacheParams are static; the other getters go through the shared instance.
 */
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;

import d1.FlpConfigKeys;

/**
 * The fused-location and location-SDK settings, read from the remote toggles on each call, with
 * the defaults below where a toggle or a param is absent.
 */
public final class ApolloProxy {

    /**
     * Package-private toggle names; the network toggle's name comes from FlpConfigKeys instead.
     */
    static final String WIFI_LOCATION_NAV = "flp_open_wifi_location_nav";
    static final String VDR_PARAMS = "flp_vdr_params";
    static final String ESKF_CONFIG = "flp_eskf_config";
    static final String SYS_LOC_CACHE = "locsdk_sys_loc_cache";

    public static final ApolloProxy instance = new ApolloProxy();

    private ApolloProxy() {
    }

    /**
     * Returns the eagerly built singleton; with the constructor private, this and the public field
     * are the same object.
     */
    public static ApolloProxy getInstance() {
        return instance;
    }

    public static boolean isOpenWifiLocationNav() {
        return Apollo.getToggle(WIFI_LOCATION_NAV).allow();
    }

    /**
     * defaultAllow is passed as the toggle lookup's default, and each getParam below supplies its
     * own fallback value.
     */
    private static IExperiment params(String toggle, boolean defaultAllow) {
        return Apollo.getToggle(toggle, defaultAllow).getExperiment();
    }

    public VdrParams getVdrParams() {
        IExperiment p = params(VDR_PARAMS, false);
        VdrParams v = new VdrParams();
        // Example: skip_coordinate_transform set to 2 or absent gives false; only 1 gives true.
        v.skipCoordinateTransform = p.getParam("skip_coordinate_transform", 0) == 1;
        v.enableGnssMeasurements = p.getParam("enable_gnss_measurements", 0) == 1;
        return v;
    }

    public Config getConfig() {
        IExperiment p = params(ESKF_CONFIG, false);
        Config c = new Config();
        c.useGnss = p.getParam("use_gnss", 0) == 1;
        // Unlike the flags, fusion_version is kept as a plain number, 3 when absent.
        c.fusionVersion = p.getParam("fusion_version", 3);
        c.is84 = p.getParam("is_84", 0) == 1;
        return c;
    }

    public NetworkConfig getNetworkConfig() {
        NetworkConfig n = new NetworkConfig();
        // The same toggle is looked up twice, once for the switch and once for the interval, which
        // falls back to 60000 ms (one minute).
        n.enabled = Apollo.getToggle(FlpConfigKeys.netWorkStatusConfigKey).allow();
        n.checkIntervalMs = params(FlpConfigKeys.netWorkStatusConfigKey, false).getParam("check_interval_ms", 60_000L);
        return n;
    }

    /** The system-fix cache's settings; the cache is on unless a toggle turns it off. */
    public static SysLocCacheParams loadSysLocCacheParams() {
        SysLocCacheParams s = new SysLocCacheParams();
        s.enabled = Apollo.getToggle(SYS_LOC_CACHE, true).allow();
        IExperiment p = params(SYS_LOC_CACHE, true);
        s.minHistorySize = p.getParam("min_history_size", 3);
        s.minAccuracy = p.getParam("min_accuracy", 0f);
        s.minDistance = p.getParam("min_distance", 5.0);
        s.maxSpeed = p.getParam("max_speed", 60.0);
        s.distCheckCount = p.getParam("dist_check_count", 1);
        s.gpsMaxCount = p.getParam("gps_max_count", 10);
        s.historyMaxCount = p.getParam("history_max_count", 10);
        // The fallbacks give ages of 60000 ms and 10000 ms, counts of 3, 1, 10 and 10, a distance
        // of 5 m, a speed of 60 m/s and an accuracy of 0.
        s.historyMaxAge = p.getParam("history_max_age", 60_000);
        s.validMaxAge = p.getParam("valid_max_age", 10_000);
        return s;
    }

    public static final class VdrParams {
        public boolean skipCoordinateTransform;
        public boolean enableGnssMeasurements;
    }

    public static final class Config {
        public boolean useGnss;
        public int fusionVersion;
        public boolean is84;
    }

    public static final class NetworkConfig {
        public boolean enabled;
        public long checkIntervalMs;
    }

    /** Accuracy in metres, distance in metres, speed in m/s, ages in ms. */
    public static final class SysLocCacheParams {
        public boolean enabled;
        public int minHistorySize;
        public float minAccuracy;
        public double minDistance;
        public double maxSpeed;
        public int distCheckCount;
        public int gpsMaxCount;
        public int historyMaxCount;
        public int historyMaxAge;
        public int validMaxAge;
    }
}
