/*
 * Request parameter names used as map keys when building upgrade requests; interface fields are
 * implicitly public static final constants.
 */
package upgrade2;

/**
 * 升级请求参数定义类
 */
public interface UpgradeKeys {

    //普通参数

    String versionKey = "version";

    /**
     * Set by ParameterHelper.getParams to 1 or 0, and only after init has run.
     */
    String immediatelyKey = "immediately";

    String bizNameKey = "biz_name";
    String bizIdKey = "biz_id";
    String cityIdKey = "city_id";
    String channelKey = "channel";
    String brandKey = "brand";
    String modelKey = "model";
    String osVersionKey = "os_version";
    String versionCodeKey = "version_code";
    String appNameKey = "app_name";
    String sdkVersionKey = "sdk_version";
    String pixelsKey = "pixels";
    String cpuKey = "cpu";
    String cpuAbiKey = "cpu_abi";
    String osTypeKey = "os_type";
    String networkTypeKey = "network_type";
    String oidKey = "oid";
    String uidKey = "uid";
    String imeiKey = "imei";
    String langKey = "lang";
    String googleKey = "google";

}
