/*
 * Gathers stateless helpers for hashing, parsing, date and size formatting, manifest metadata and
 * error reporting, plus a per-day counter kept in a DailyCountStore. The counter methods use the
 * static store, so init must run before isOverDailyLimit or incrementDailyCount.
 * incrementDailyCount writes the current day number under the bare key and the count under key
 * plus day number. isOverDailyLimit reads those same two keys.
 */
package mas.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.didichuxing.omega.sdk.analysis.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import s30.AppPackageUtil;

public class MasUtils {

    /**
     * Assigned by init and read by both daily-count methods; it is null until init runs.
     */
    public static DailyCountStore store;

    /**
     * Hashes the UTF-8 bytes into 32 uppercase hex digits, two per digest byte. Any exception is
     * printed and null is returned.
     */
    public static String md5(String value) {
        char[] md5String = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = value.getBytes("utf-8");
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // byte0 is sign-extended, then masked to its high nibble: 0xAB becomes 0xFFFFFFAB,
                // >>> 4 gives 0x0FFFFFFA, and & 0xf gives 0xA, so 'A' is written here and then
                // 'B'.
                str[k++] = md5String[byte0 >>> 4 & 0xf];
                str[k++] = md5String[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "42" and "-7" pass, while "4.2", " 42", out-of-range numbers and null all make parseInt
     * throw NumberFormatException.
     */
    public static boolean isInteger(String str){
        try {
            Integer.parseInt(str);
            return true;
        }catch (NumberFormatException e){
            return false;
        }
    }

    public static String formatTime(long time, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(time));
    }
    public static String formatShortDate(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * Returns "" when the package name is empty, the key is absent or the lookup throws.
     */
    public static String getMetaData(Context context, String key) {
        try {
            String pkgName = com.didichuxing.mas.sdk.quality.report.collector.ReportInfo.getPackageName();
            if(TextUtils.isEmpty(pkgName)){
                return "";
            }
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_META_DATA);

            if (appInfo.metaData != null && appInfo.metaData.containsKey(key)) {
                // Non-string values are parsed through BigDecimal, so a Boolean throws
                // NumberFormatException and ends up as "".
                Object value = appInfo.metaData.get(key);
                if (value instanceof String) {
                    return ((String) value).trim();
                } else if (value != null) {
                    // 避免toString后出现这样的字符 n.84884899292E11
                    return new BigDecimal(value.toString()).toPlainString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "" for null, or when a UTF-8 round trip alters the string. Over the limit it keeps
     * limit / 4 chars, and each char encodes to at most 3 bytes. With limit 100 and 120 bytes, for
     * example, it keeps 25 chars, which take at most 75 bytes.
     */
    public static String truncateUtf8(String str, int limit) {
        String s = "";
        if (str != null) {
            int byteSize = str.getBytes().length;
            try {
                String somethingA = new String(str.getBytes("UTF-8"), "UTF-8");
                if (str.equals(somethingA)) {
                    if (byteSize > limit) {
                        s = str.substring(0, limit / 4);
                    } else {
                        s = str;
                    }
                }
            } catch (Exception ex) {
                MasLog.info(
                        "spiltStringLimit fail: " + str + " cause: " + ex.getMessage());
            }
        }
        return s;
    }

    /**
     * null gives 0 and an Integer is unboxed. A Long 5 gives 5, while "12.5" or anything beyond
     * int range gives 0.
     */
    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Integer) {
            return (int) value;
        }
        String str = String.valueOf(value);
        try {
            return Integer.valueOf(str);
        } catch (Throwable e) {
            return 0;
        }
    }

    public static String formatDate(Date time, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(time);
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Reduces every segment but the last to its first letter, so "com.example.Foo" becomes
     * "c.e.Foo". An empty segment, as in "a..B", throws StringIndexOutOfBoundsException.
     */
    public static String abbreviatePackage(String clsName) {
        String[] names = clsName.split("\\.");
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < names.length - 1; i++) {
            sb.append(names[i].charAt(0));
            sb.append(".");
        }
        return sb.append(names[names.length - 1]).toString();
    }

    /**
     * When AppPackageUtil.isDebug() is true, a non-empty message reaches the caller as a
     * RuntimeException.
     */
    public static void reportError(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (IfLogEnable()) {
            throw new RuntimeException(message);
        }
        if (!TextUtils.isEmpty(tag) && tag.length() >= 23) {
            tag = tag.substring(0, 22);
        }
    }

    public static boolean IfLogEnable() {
        return AppPackageUtil.isDebug();
    }

    /**
     * Uses the largest unit whose quotient is at least 1, rounded to two places: 1536 gives
     * "1.50KB" and 500 gives "500B".
     */
    public static String formatSize(long bytes) {
        int gb = 1024 * 1024 * 1024;
        int mb = 1024 * 1024;
        int kb = 1024;
        double data = bytes * 1.0;
        double gb1= data/gb;
        if(gb1<1){
            double mb1 = data/mb;
            if(mb1<1){
                double kb1 = data/kb;
                if(kb1<1){
                    return bytes+"B";
                }else{
                    return formatDouble2(kb1)+"KB";
                }
            }else{
                return formatDouble2(mb1)+"MB";
            }
        }else{
            return formatDouble2(gb1)+"GB";
        }
    }

    /**
     * Counts from an earlier day never count toward the limit. The result is true only if the
     * stored day is today and the count under key + day is at least num.
     */
    public static boolean isOverDailyLimit(String key, int num) {
        // 时差 8h, 消除毫秒级, 转换成天的整数
        long date = (System.currentTimeMillis() + 8 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000);
        long lastdate = store.getLong(key);

        if (date == lastdate) {
            key = key + date;
            int n = store.getInt(key);
            if (n >= num) {
                return true;
            }
        }

        return false;
    }


    public static void init(Context context) {
        store = new DailyCountStore(context);
    }

    /**
     * 随机生成url安全的id
     */
    public static String randomId() {
        // The 16 UUID bytes encode to 22 Base64 chars without padding. Replacing '_' leaves only
        // letters, digits and '-'.
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[16]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        return Base64.encodeToString(byteBuffer.array(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
                .replace('_', '-');
    }

    /**
     * 保留两位小数
     *
     * @param value 需要格式化的数值
     */
    public static String formatDouble2(double value) {
        // Rounds from the double's decimal string, so 1.005 gives "1.01". NaN or infinity makes
        // BigDecimal throw NumberFormatException.
        return new BigDecimal("" + value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * When AppPackageUtil.isDebug() is true, the exception is rethrown wrapped in a
     * RuntimeException. Otherwise Tracker.trackGood runs only if track is true and the message is
     * non-empty.
     */
    public static void reportException(String tag, Throwable exception, boolean track) {
        if (exception == null) {
            return;
        }
        if (IfLogEnable()) {
            throw new RuntimeException(exception);
        }
        if (!TextUtils.isEmpty(tag) && tag.length() >= 23) {
            tag = tag.substring(0, 22);
        }
        if (TextUtils.isEmpty(exception.getMessage())) {
            return;
        }

        exception.getMessage();
        if (track) {
            Tracker.trackGood(tag, exception);
        }
    }

    public static String stackTraceOf(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static void reportNoTrack(String tag, Throwable exception) {
        reportException(tag, exception, false);
    }

    /**
     * An IOException is logged and whatever was read so far is returned. The caller keeps
     * ownership of the stream, since it is not closed here.
     */
    public static byte[] readAllBytes(InputStream inputStrm) {
        final int bufferSize = 1024 << 3;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[bufferSize];
        try {
            int readSize;
            while ((readSize = inputStrm.read(bytes, 0, bufferSize)) != -1) {
                outputStream.write(bytes, 0, readSize);
            }
            outputStream.flush();
        } catch (IOException e) {
            MasLog.warn("stream2ByteArray fail", e);
        }
        return outputStream.toByteArray();
    }

    /**
     * Suppose the stored day is 19000 and today is 19001. Then "x19000" is removed, "x" becomes
     * 19001 and "x19001" becomes 1. On the same day, the count simply grows by one.
     */
    public static void incrementDailyCount(String pageType) {
        //  消除毫秒级, 转换成天的整数
        long date = (System.currentTimeMillis() + 8 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000);
        String key = pageType + date;
        long lastdate = store.getLong(pageType);
        if (date != lastdate) {
            String lastkey = pageType + lastdate;
            store.remove(lastkey);
            store.putLong(pageType, date);
            store.putInt(key, 1);
        } else {
            int n = store.getInt(key);
            store.putInt(key, n + 1);
        }
    }

    /**
     * A Long or Integer is returned directly; anything else that Long.valueOf rejects, such as
     * "12.5", gives 0.
     */
    public static long toLong(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Long) {
            return (long) value;
        }
        if (value instanceof Integer) {
            return (long) ((int) value);
        }
        String str = String.valueOf(value);
        try {
            return Long.valueOf(str);
        } catch (Throwable e) {
            return 0;
        }
    }
}
