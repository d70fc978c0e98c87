/*
 * Attribute key names shared by upgrade report events, plus one suffix constant.
 */
package app.upgrade.report;

/**
 * Interface fields are implicitly public static final, so callers read them as ReportKeys
 * constants.
 */
public interface ReportKeys {

    /**
     * 任务id
     */
    String TASK_ID = "task_id";

    /**
     * 网络
     */
    String NETWORK = "network";

    /**
     * 更新类型
     */
    String UPDATE_TYPE = "update_type";

    /**
     * 版本id
     */
    String VERSION_ID = "version_id";

    /**
     * ip地址
     */
    String IP = "ip";

    /**
     * 时长
     */
    String TIME_LONG = "time_long";

    /**
     * 失败原因
     */
    String ERROR_REASON = "error_reason";

    /**
     * 运营商
     */
    String OPERATOR = "operator";

    /**
     * 重试原因
     */
    String RETRY_REASON = "retry_reason";

    /**
     * 重试次数
     */
    String RETRY_TIMES = "retry_times";


    /**
     * 错误码
     */
    String ERROR_CODE = "error_code";

    /**
     * Key for the download type attribute.
     */
    String DOWNLOAD_TYPE = "download_type";

    /**
     * Unlike the other constants, this is a name suffix, not an attribute key.
     */
    String FILE_PROVIDER_AUTHORITY_SUFFIX = ".mas.upgrade.fileProvider";
}
