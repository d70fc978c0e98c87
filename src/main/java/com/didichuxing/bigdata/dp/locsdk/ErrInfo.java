/*
 * Value object describing the outcome of a location attempt: a numeric code, message, provider,
 * sub-code, timing, server info, exception detail and timestamp. It also holds shared constants
 * for codes and messages. errNo defaults to ERR_CODE_0, and nothing here derives errMsg from
 * errNo, so callers set each separately.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 错误信息封装;
 */
public class ErrInfo {
    //////////////////////////////////////////////错误码/////////////////////////////////////

    //成功；
    public static final int ERR_CODE_0 = 0;
    /**
     * Message suffixes do not follow code numbers; the success text is ERR_MSG_16, so pair codes
     * and messages by meaning, not by suffix.
     */
    public static final String ERR_MSG_16 = "成功。";

    public static final int ERR_CODE_1 = 1;
    public static final String ERR_MSG_01 = "网络请求常规错误。";

    //服务器没有返回位置信息;
    public static final int ERR_CODE_2 = 2;
    public static final String ERR_MSG_12 = "服务器没有返回位置信息。";

    //网络连接错误，请检查网络。
    public static final int ERR_CODE_4 = 4;
    public static final String ERR_MSG_10 = "网络连接错误，请检查网络。";

    //无法获取用于定位的wifi热点或基站信息。
    public static final int ERR_CODE_105 = 105;
    public static final String ERR_MSG_13 = "无法获取用于定位的wifi热点或基站信息。";

    //无定位权限，请授予应用定位相关权限
    public static final int ERR_CODE_101 = 101;
    public static final String ERR_MSG_04 = "无定位权限，请授予应用定位相关权限。";

    //定位开关已开启。
    public static final int ERR_CODE_102 = 102;
    public static final String ERR_MSG_11 = "定位开关已开启。";

    //无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。
    public static final int ERR_CODE_103 = 103;
    public static final String ERR_MSG_17 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";

    //无定位权限，请开启定位开关和GPS。
    public static final int ERR_CODE_107 = 107;
    public static final String ERR_MSG_18 = "无定位权限，请开启定位开关和GPS。";

    //用户已授予应用定位相关权限。
    public static final int ERR_CODE_108 = 108;
    public static final String ERR_MSG_19 = "用户已授予应用定位相关权限。";

    public static final int ERR_CODE_1000 = 1000;
    /**
     * Sets only the code; errMsg stays null until setErrMsg is called.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    /**
     * Leaves errNo at ERR_CODE_0, the success code.
     */
    public ErrInfo() {
    }

    public int errNo = ERR_CODE_0;
    public String errMsg = null;
    public String provider;//定位模块定位类型
    public int subCode = 0;
    public long elapsed = 0l; //本次完成时间，毫秒数;
    public String extraInfo = null;//服务器信息
    /**
     * Defaults to 0 until setTimestamp is called; its unit is not fixed here.
     */
    public long timestamp;

    @Override
    public String toString() {
        // Prints only errNo and errMsg, so a bare code object shows as {errNo=4, errMsg=null}.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("errNo=").append(errNo);
        sb.append(", errMsg=").append(errMsg);
        sb.append("}");
        return sb.toString();
    }

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Null until setDetail is called; toString does not print it.
     */
    public String detail = null;//异常详情，例如网络异常的堆栈

    /**
     * Codes with no matching message constant in this class.
     */
    public static final int ERR_CODE_201 = 201;
    public static final int ERR_CODE_202 = 202;
    public static final int ERR_CODE_104 = 104;
    public static final int ERR_CODE_303 = 303;
    public static final int ERR_CODE_304 = 304;
    public static final int ERR_CODE_305 = 305;
    public static final int ERR_CODE_306 = 306;
    public static final int ERR_CODE_301 = 301;
    public static final int ERR_CODE_302 = 302;
    public static final int ERR_CODE_106 = 106;
    /**
     * Provider names that callers can pass to setProvider.
     */
    public static final String TENCENT_PROVIDER = "tencent";
    public static final String DIDI_PROVIDER = "didi";
    /**
     * Several texts repeat, such as 05, 07 and 08, and also 06 and 15, so a message alone cannot
     * identify its code.
     */
    public static final String ERR_MSG_02 = "应用没有被授权。";
    public static final String ERR_MSG_03 = "后台已有定位权限。";
    public static final String ERR_MSG_05 = "其他原因引起的定位失败。";
    public static final String ERR_MSG_06 = "网络请求出现异常。";
    public static final String ERR_MSG_07 = "其他原因引起的定位失败。";
    public static final String ERR_MSG_08 = "其他原因引起的定位失败。";
    public static final String ERR_MSG_09 = "网络请求队列已满。";
    public static final String ERR_MSG_14 = "后台无定位权限，请授予应用定位相关权限。";
    public static final String ERR_MSG_15 = "网络请求出现异常。";
    public static final String ERR_MSG_20 = "网络请求返回结果异常。";
    public static final String ERR_MSG_21 = "业务模块没有被授权。";

    public long getElapsed() {
        return elapsed;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getProvider() {
        return this.provider;
    }

    /**
     * Stores any string, null included, without checking it against the provider constants.
     */
    public void setProvider(String s) {
        this.provider = s;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
