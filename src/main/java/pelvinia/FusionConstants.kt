/*
 * Shared compile-time constants for the fusion web layer: response-header keys and source values,
 * keys for sensitive-parameter monitoring and offline-package events, string error codes, cache
 * entry indices and source type codes, and a JavaScript metrics template.
 */
package pelvinia

/**
 * 背景垫图所用的webview请求header标记
 * */
const val PRELOAD_TAG = "[PreLoadBackground]"
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"//fusion点亮敏感参数
const val FUSION_URL_SENSITIVE_KRY = "param_key"//fusion点亮敏感参数key
const val FUSION_URL_SENSITIVE_VALUE = "param_value"//fusion点亮敏感参数value
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1

const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"


/**
 * The header under this key carries one of the source values below: network, offline package or
 * cache.
 */
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
/**
 * Standard CORS response header name that tells the browser which origins may read the response.
 */
const val FUSION_HEADER_ACCESS_ORIGIN="Access-Control-Allow-Origin"
const val FUSION_HEADER_SOURCE_CACHE="cache"
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

/**
 * 错误码
 */
const val ERROR_CODE_NO_MODULE = "403"
/**
 * Error codes are strings, so they must be compared as text, not as numbers.
 */
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_CALLBACK = "402"

const val VERSION = 202206 //版本号
/**
 * Entry indices run from 0 to ENTRY_COUNT - 1; with metadata at 0 and body at 1, ENTRY_COUNT is 2.
 */
const val ENTRY_METADATA = 0 //元数据
const val ENTRY_BODY = 1 //响应体
const val ENTRY_COUNT = 2 //索引个数

/**
 * Given in megabytes; converted with 1024-based units, 150 becomes 157,286,400 bytes.
 */
const val MAX_DIR_LEN_M = 150//单独离线包目录的最多存储空间150M

const val HYBRID_DIR = "fusioncache"

const val MAX_SIZE_MULTIPLIER = 0.1f

/**
 * A zero multiplier makes any size scaled by it zero, where 0.1 of a 200 MB base would give 20 MB.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0f

/**
 * Eight %s placeholders, filled in order by format-style substitution; with String.format, fewer
 * arguments throw MissingFormatArgumentException. Only webviewLoadTime is inserted unquoted, as a
 * raw number, and each run replaces window.FKMetrics with a new object.
 */
const val UPLOAD_JS: String="""javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                               window.FKMetrics.login_state='%s'; 
                               window.FKMetrics.prior_start_web='%s'; 
                              })();"""


/**
 * TRACE_ID的长度
 */
const val TRACE_ID_LENGTH = 11
const val FUSION_UA = "FusionKit/2.0.0"

/**
 *  缓存类型
 */
const val OFFLINE: Int = 1//离线包
/**
 * With OFFLINE these form five distinct codes from 1 to 5, usable as map keys or when cases.
 */
const val DISK: Int=2 //磁盘缓存
const val HTTP: Int = 3 //HttpUrlConnection缓存
const val SYSTEM: Int = 4//系统 WebViewClient
const val ACTIVE: Int = 5//系统 WebView

const val WHITE_CHECKER = "whiteChecker"
const val WEB_ASSEMBLER = "webAssembler"
const val WEB_DELEGATE = "webDelegate"

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
