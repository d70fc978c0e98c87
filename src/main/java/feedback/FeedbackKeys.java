/*
 * Collects the string constants used as keys when saving feedback data in JSON or Map form. It
 * also holds a few values that are not keys: a file provider authority suffix, a charset name and
 * an SDK name. The values are plain literals, so code that reads stored data has to use the same
 * spelling.
 */
package feedback;

/**
 * 保存Json、Map数据时的key
 */
public class FeedbackKeys {
    public static final String smiKey = "smi";
    public static final String navKey = "nav";
    public static final String oidKey = "oid";
    public static final String langKey = "lang";
    public static final String msgIdKey = "msgid";
    public static final String uidKey = "uid";
    public static final String ntKey = "nt";
    public static final String ridKey = "rid";
    public static final String bKey = "b";
    public static final String customInfoKey = "custom_info";
    public static final String pccKey = "pcc";
    public static final String imsiKey = "imsi";
    public static final String miKey = "mi";
    public static final String logcatKey = "logcat";
    public static final String ovnKey = "ovn";
    public static final String avnKey = "avn";
    public static final String huiduidKey = "huiduid";
    public static final String fSeqKey = "f_seq";
    public static final String ptKey = "pt";
    public static final String otKey = "ot";
    public static final String carrierKey = "carrier";
    public static final String avKey = "av";
    public static final String siKey = "si";
    public static final String screenshotsKey = "screenshots";
    public static final String cccKey = "ccc";
    public static final String businessIdKey = "businessId";
    public static final String mKey = "m";
    public static final String isDebugKey = "isDebug";
    public static final String anKey = "an";
    public static final String ovKey = "ov";
    public static final String seqKey = "seq";
    public static final String cityIdKey = "cityId";
    /**
     * The value begins with a dot, so it reads as a suffix rather than a complete authority.
     */
    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";
    /**
     * A charset name, not a data key.
     */
    public static final String utf8Charset = "UTF-8";
    /**
     * Holds the same string as oidKey, so either constant produces the identical key.
     */
    public static final String oidAltKey = "oid";
    /**
     * A plain name string, not a data key.
     */
    public static final String omegaSdkName = "omegasdk";
    public static final String ssKey = "ss";
}
