/*
 * Holds shared constants for the networking layer: header names in HeaderParams, request parameter
 * keys in CommonParams, a success code in ErrorNo, and two top-level string values. Interface
 * fields are implicitly public static final, so there is no state and no call order to follow.
 */
package com.didi.sdk.foundation.net;

public interface NetConstants {

    /**
     * Header parameter names.
     */
    public interface HeaderParams {
        String headerRid = "didi-header-rid";
        String cityIdHeader = "Cityid";
        String minsysHeader = "Minsys";
        String omgId = "didi-header-omgid";

    }

    /**
     * Common request parameter names.
     */
    public interface CommonParams {

        /**
         * These are the literal keys, and some pairs look alike but differ. appVersion is
         * "appversion", appVersionName is "app_version" and appVersionCodeAlt is
         * "app_version_code". Likewise appIdLegacy is "appid" while appId is "app_id". Pick the
         * constant by the exact key you need.
         */
        String appId = "app_id";
        String productId = "product_id";
        String cityId = "city_id";
        String caseId = "case_id";
        String bizType = "biz_type";
        String appName = "app_name";
        String appVersion = "appversion";
        String appVersionCode = "appversioncode";
        String appVersionName = "app_version";
        String companyId = "company_id";
        String countyId = "county_id";
        String channel = "channel";
        String deviceId = "deviceid";
        String imei = "imei";
        String terminalId = "terminal_id";
        String osType = "os_type";
        String platformType = "platform_type";
        String mainAppId = "main_app_id";
        String latitude = "lat";
        String language = "lang";
        String longitude = "lng";
        String mapType = "maptype";
        String model = "model";
        String networkType = "network_type";
        String locationCountry = "location_country";
        String osName = "os";
        String osVersion = "os_version";
        String token = "token";
        String role = "role";
        String ticket = "ticket";
        String utcOffset = "utc_offset";
        String deviceFingerprint = "ddfp";
        String originId = "origin_id";
        String dataType = "datatype";
        String mapTypeId = "map_type";
        String mobileType = "mobile_type";
        String accessKeyId = "access_key_id";
        String appIdLegacy = "appid";
        String appVersionCodeAlt = "app_version_code";
    }

    public interface ErrorNo {
        /**
         * Compare a response error number with this value; zero means success.
         */
        int SUCCESS_CODE = 0;
    }

    /**
     * Names the WGS 84 coordinate system. Like locationProvider below, it is a bare string with no
     * typed wrapper.
     */
    public final static String coordinateSystem = "wgs84";

    public final static String locationProvider = "soso";
}
