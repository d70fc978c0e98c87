/*
 * Holds shared string keys, file-name prefixes and a few numeric sizes and timeouts as public
 * static final fields, so other classes can use one spelling of each key instead of repeating
 * literals. Nothing here is computed or mutable. Each String and int is a compile-time constant
 * that javac inlines into the classes using it, so changing a value only takes effect once those
 * classes are recompiled. Several fields share a value, so two different names can yield the same
 * key.
 */
package mas.util;

/**
 * Only static members are declared, so no instance is ever needed to read a value.
 */
public class MasConstants {
    public static final String keyCcc = "ccc";
    public static final String carrier = "carrier";
    public static final String keyIsi = "isi";
    public static final String errTrace = "errTrace";
    public static final String keyUo = "uo";
    public static final String localError = "localError";
    public static final String keyCoi = "coi";
    public static final String state = "state";
    public static final String keyLe = "le";
    public static final String ntAppState = "nt_appState";
    public static final String keyDcc = "dcc";
    public static final String classKey = "class";
    public static final String fileType = "file_type";
    public static final String info = "info";
    public static final String keyGpsi = "gpsi";
    public static final String background = "background";
    public static final String flutterSdkVersion = "masFlutterSDKVersion";
    public static final String foreground = "forground";
    public static final String platformVersion = "platformVersion";
    public static final String unknownValue = "UNKNOWN";
    public static final String isEmbed = "isEmbed";
    public static final String tags = "tags";
    public static final String isRelease = "isRelease";
    public static final String type = "type";
    public static final String sniperName = "OMGSniper";
    public static final String flutterPageEn = "tech_pub_flutter_page_en";
    public static final String msgId = "msgid";
    /**
     * Holds the same value as oidKey further down; both produce the key "oid".
     */
    public static final String oid = "oid";
    /**
     * Holds the same value as seq further down, so either name yields the identical key "seq".
     */
    public static final String seqKey = "seq";
    /**
     * This is a charset name, not a key. It suits String.getBytes(String) and new String(byte[],
     * String), which throw UnsupportedEncodingException for an unknown name.
     */
    public static final String utf8Charset = "UTF-8";
    public static final String cSeq = "c_seq";
    public static final String aSeq = "a_seq";
    public static final String lSeq = "l_seq";
    public static final String ceSeq = "ce_seq";
    /**
     * The upper_limit_* values form a family of keys that differ only in their suffix. They are
     * interleaved with unrelated keys, but declaration order has no effect on any value.
     */
    public static final String upperLimitCrash = "upper_limit_crash";
    public static final String upperLimitAnr = "upper_limit_anr";
    public static final String upperLimitNativeCrash = "upper_limit_native_crash";
    public static final String dp = "dp";
    public static final String upperLimitLag = "upper_limit_lag";
    public static final String bKey = "b";
    public static final String upperLimitCpuOverload = "upper_limit_cpu_overload";
    public static final String bp = "bp";
    public static final String upperLimitMemOverload = "upper_limit_mem_overload";
    public static final String ss = "ss";
    public static final String upperLimitSocketKey = "upper_limit_socket_key";
    public static final String loc = "loc";
    public static final String upperLimitTrafficKey = "upper_limit_traffic_key";
    public static final String screenshots = "screenshots";
    public static final String upperLimitCdnDetectOverload = "upper_limit_cdn_detect_overload";
    public static final String logcat = "logcat";
    public static final String upperLimitCdnDetectOday = "upper_limit_cdn_detect_oday";
    public static final String rid = "rid";
    public static final String upperLimitThreadCountEventKey = "upper_limit_thread_count_event_key";
    public static final String seq = "seq";
    public static final String upperLimitDiskDetectCountEventKey = "upper_limit_disk_detect_count_event_key";
    public static final String oidKey = "oid";
    public static final String patchVersion = "patch_version";
    public static final String uid = "uid";
    /**
     * Starts with a hyphen so it can be appended directly, e.g. "abc" + improveSuffix gives
     * "abc-IMPROVE".
     */
    public static final String improveSuffix = "-IMPROVE";
    public static final String utk = "utk";
    public static final String url = "url";
    public static final String cityId = "cityid";
    public static final String up = "up";
    public static final String msv = "msv";
    public static final String down = "down";
    public static final String sv = "sv";
    public static final String time = "time";
    public static final String dm = "dm";
    public static final String stateCode = "stateCode";
    public static final String udid = "udid";
    public static final String method = "method";
    public static final String adid = "adid";
    public static final String errorCode = "errorCode";
    public static final String akey = "akey";
    public static final String httpdns = "httpdns";
    public static final String usid = "usid";
    public static final String traceId = "traceid";
    /**
     * The mas_*_ strings end in an underscore so that a suffix can follow directly, e.g. cePrefix
     * + "1" gives "mas_ce_1".
     */
    public static final String oomPrefix = "mas_oom_";
    public static final String cePrefix = "mas_ce_";
    /**
     * 8 * 1024 = 8192 bytes. This is the same as streamBufferSize and the 1024 << 3 buffer that
     * MasUtils.readAllBytes declares locally.
     */
    public static final int bufferSize = 8 * 1024;
    public static final String pphKey = "pph";
    public static final String sstKey = "sst";
    public static final int streamBufferSize = 8 * 1024;
    public static final String aPrefix = "mas_a_";
    /**
     * 30 * 1000 = 30000 milliseconds. timeoutMs holds the same number as a separate constant, so
     * either can change without the other.
     */
    public static final int connectTimeoutMs = 30 * 1000; // 30s
    public static final String cvnKey = "cvn";
    public static final String otKey = "ot";
    public static final String lKey = "l";
    public static final String avKey = "av";
    public static final String dycPlugin = "dycplugin";
    public static final String ovn = "ovn";
    public static final String smi = "smi";
    public static final String mKey = "m";
    public static final String oan = "oan";
    public static final String ov = "ov";
    public static final String ifKey = "if";
    /**
     * 1 * 1024 * 1024 = 1048576 bytes.
     */
    public static final int sizeOneMb = 1 * 1024 * 1024;
    public static final String cPrefix = "mas_c_";
    /**
     * Same string as the private TAG in MasLog.
     */
    public static final String tagName = "massdk";
    public static final String cKey = "c";
    public static final String dePrefix = "mas_de_";
    public static final String timeZone = "timeZone";
    public static final String anKey = "an";
    public static final String cpKey = "cp";
    public static final String remoteConfFile = "remote.conf";
    public static final String deKey = "de";
    public static final String ptKey = "pt";
    public static final String lPrefix = "mas_l_";
    public static final String issue = "issue";
    public static final String ceKey = "ce";
    public static final String fhKey = "fh";
    public static final String mi = "mi";
    public static final String avnKey = "avn";
    public static final String ncKey = "nc";
    public static final String al = "al";
    public static final String asi = "asi";
    public static final String ncPrefix = "mas_nc_";
    public static final String aKey = "a";
    public static final int timeoutMs = 30 * 1000; // 30s
    public static final String cssKey = "css";
    public static final String ni = "ni";
    public static final String nt = "nt";
    public static final String navKey = "nav";
    public static final String phKey = "ph";
    public static final String astKey = "ast";
    public static final String omegaKey = "omega";
    public static final String oc = "oc";
    public static final String ucid = "ucid";
    public static final String reuseCon = "reuseCon";
    public static final String cpuAbi = "cpuabi";
    public static final String conState = "conState";
    /**
     * The field is named channel but its value is "ch", so anything keyed through it reads and
     * writes "ch".
     */
    public static final String channel = "ch";
    public static final String protocolName = "protocolName";
    public static final String mid = "mid";
    public static final String scheme = "scheme";
    public static final String tc = "tc";
    public static final String ip = "ip";
    public static final String glb = "glb";
    public static final String wanType = "wanType";
}
