/*
 * Produces strings for tagging requests. init must run first: it builds an MD5 prefix once and
 * resets an atomic counter to 0. nextSeq and currentSeq return the counter in decimal, or "" while
 * it is still null.
 */
package app.util;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.Md5Util;
import com.didi.map.alpha.adapt.MapUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络或服务请求seq生产工具
 */
public final class SeqUtils {

    public static String seqPrefix;
    public static final int SEQ_WIDTH = 10;
    public static AtomicInteger seqCounter;
    public static boolean initialized = false;

    public static void init() {
        seqPrefix = generateSeqPrefix();
        seqCounter = new AtomicInteger(0);
        initialized = true;
        HWLog.info("hw", "NetSeqUtils-init");
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getPrefix() {
        return seqPrefix;
    }

    public static String nextSeq() {
        // This checks the counter rather than initialized, so the empty result depends on init
        // having created it.
        if (seqCounter == null) {
            return "";
        }
        // The first call after init returns "1"; incrementAndGet keeps values distinct across
        // threads.
        return seqCounter.incrementAndGet() + "";
    }

    public static String currentSeq() {
        if (seqCounter == null) {
            return "";
        }
        return seqCounter.get() + "";
    }

    /**
     * seq唯一性保证:
     * 1, 设备指纹
     * 2, 当前时间戳的后10位
     * 3, 一个10位的随机数
     */
    public static String generateSeqPrefix() {
        //拿到设备指纹
        String ddcfp = MapUtil.getDDFP();
        // The timestamp string needs at least SEQ_WIDTH digits, or substring throws.
        StringBuilder builder = new StringBuilder(ddcfp.length() + 20)
                .append(ddcfp);

        //拿到当前时间戳
        String currentStr = Long.toString(HWSystem.currentTime());
        //取得后10位
        currentStr = currentStr.substring(currentStr.length() - SEQ_WIDTH);
        builder.append(currentStr);

        //生成一个10位随机数
        long random = (long) ((Math.random() * 9 + 1) * 1000000000);
        // (Math.random()*9 + 1)*1e9 lies in [1e9, 1e10), so it always has 10 digits.
        builder.append(random);

        // Hashing hides the fingerprint and gives a fixed-length prefix.
        return Md5Util.getMD5(builder.toString());
    }
}
