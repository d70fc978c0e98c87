package guide.config;

/**
 * 引导流程中使用的常量
 */
public class GuideParams {
    /**
     * 未知状态
     */
    public final static int STATE_IDLE = 0;
    /**
     * 申请中
     */
    public final static int STATE_RUNNING = 2;
    /**
     * 已暂停
     */
    public final static int STATE_PAUSED = 3;
    /**
     * 已完成
     */
    public final static int STATE_DONE = 4;

    /**
     * 接口名
     */
    public final static String INTERFACE_NAME = "interfaceId";
    /**
     * 接口 ID
     */
    public final static String INTERFACE_ID = "interfaceId";
    /**
     * Jar Version Code
     */
    public final static String JAR_VERSION_CODE = "jarVersionCode";

    /**
     * 未知错误状态码
     */
    public final static int RESULT_NONE = -1;
    /**
     * 默认结果码
     */
    public final static int DEFAULT_RESULT = -1;
    /**
     * 结果
     */
    public final static String RESULT_KEY = "result";
    /**
     * 操作成功
     */
    public final static int RESULT_SUCCESS = 0;
    /**
     * 引导全部完成
     */
    public final static int RESULT_OK = 1;
    /**
     * 业务请求失败
     */
    public final static int RESULT_FAILED = -2;
    /**
     * 业务请求被中断
     */
    public final static int RESULT_ABORTED = -3;
    /**
     * 已取消
     */
    public final static int RESULT_CANCELLED = -4;
    /**
     * 状态无效
     */
    public final static int RESULT_INVALID_STATE = -5;
    /**
     * 忙碌中
     */
    public final static int RESULT_BUSY = -6;
    /**
     * 缺少权限
     */
    public final static int RESULT_NO_PERMISSION = -7;
    /**
     * 获取渠道结果失败
     */
    public final static int RESULT_VENDOR_ERROR = -8;



    /**
     * 银行 App 的渠道支付状态
     */
    public final static String VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";

    /**
     * 渠道卡号
     */
    public final static String CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    /**
     * 错误描述
     */
    public final static String ERROR_DESC = "errorDesc";
    /**
     * 错误码
     */
    public final static String ERROR_CODE = "errorCode";
    /**
     * 回调路由
     */
    public final static String CALLBACK_KEY = "callback";
    /**
     * 渠道支付状态
     */
    public final static String VENDOR_PAY_STATUS = "vendorPayStatus";
    /**
     * 渠道支付名称
     */
    public final static String VENDOR_PAY_NAME = "vendorPayName";
    /**
     * 渠道支付别名类型
     */
    public final static String VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";

    /**
     * 渠道支付卡号
     */
    public final static String CARD_NUMBER = "cardNumber";
    /**
     * 宿主的包名
     */
    public final static String HOST_PACKAGE_NAME = "hostPackageName";

    /**
     * 来源的包名
     */
    public final static String SRC_PACKAGE_NAME = "srcPackageName";

    /**
     * 业务请求超时
     */
    public final static int ERROR_TIMEOUT = 4001;

    /**
     * 包名
     */
    public final static String PACKAGE_NAME = "packageName";

    /**
     * 扫码
     */
    public static final int REQUEST_CODE_SCAN = 36;

    /**
     * 01.00.02 版本
     */
    public final static String VERSION_01_00_02 = "01.00.02";
    /**
     * 01.00.19 版本
     */
    public final static String VERSION_01_00_19 = "01.00.19";

    /**
     * 01.00.31 版本
     */
    public final static String VERSION_01_00_31 = "01.00.31";

    /**
     * 01.00.35 版本
     */
    public final static String VERSION_01_00_35 = "01.00.35";

}
