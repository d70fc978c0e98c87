/*
 * Turns an event id plus optional detail maps into a LogReportParams and hands it to the uploader.
 * The constructor captures device and app facts once (model, OS, app version, user agent, ddfp).
 * Each send copies them into a fresh params object with greatId and token, while brand is read
 * again on every send. sendCode, sendEventWithParams and sendEventId all end in sendEvent.
 */
package app.logging4;

import android.content.Context;

import com.didi.greatwall.frame.report.LogReportParams;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.dfbasesdk.logupload2.twentysixwbgrl_2;

import util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import s30.AppPackageUtil;

public class LogSender {
    public final Context context;
    public final twentysixwbgrl_2 uploader;

    /**
     * token is not final, and sendEvent reads it on each call, so a new value assigned here
     * applies to every later event.
     */
    public String token;
    public final String greatId;
    public final String appKey;

    public String model;
    public String clientOs;
    public String appVersion;
    public String userAgent;
    public String ddfp;

    public LogSender(Context context, String token, String greatId, String appKey, String appKey2) {
        this.context = context;
        this.token = token;
        this.greatId = greatId;
        this.appKey = appKey;
        // appKey2, not appKey, configures the uploader; appKey is stored but not used by this
        // class.
        uploader = new twentysixwbgrl_2(appKey2);
        uploader.twentysixwfngy(appKey2, false);

        // Fields are filled in order, so if one lookup throws, it and every field after it stay
        // null. For example, a failure in getAppVersion leaves appVersion, userAgent and ddfp null
        // but keeps model and clientOs, and those nulls then go out with every event.
        try {
            model = AppPackageUtil.getModel();
            clientOs = "Android " + AppPackageUtil.getOsVersion(context);
            appVersion = AppPackageUtil.getAppVersion(context);
            // The format yields "Android/<os version> <manufacturer>/<appVersion>", reusing the
            // appVersion just read.
            userAgent = String.format("Android/%s %s/%s", AppPackageUtil.getOsVersion(context), AppPackageUtil.getManufacturer(context), appVersion);

            ddfp = SystemUtil.getIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendCode(String eventId, int code) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("code", code);
        sendEventWithParams(eventId, values);
    }

    public void sendEventWithParams(String eventId, Map<String, Object> values) {
        sendEvent(eventId, values, null);
    }

    public void sendEvent(String eventId, Map<String, Object> values, Map<String, Object> othersVarsInfo) {
        LogReportParams param = new LogReportParams();
        param.greatId = greatId;
        param.token = token;
        param.eventId = eventId;
        param.sdkVersion = "2.0.8.37";
        param.clientOS = clientOs;
        param.appVersion = appVersion;
        param.model = model;
        param.userAgent = userAgent;
        param.ddfp = ddfp;
        param.brand = AppPackageUtil.getBrand();

        // The values and othersVarsInfo go out together; with neither, eventDetail is "{}".
        Map<String, Object> detail = new HashMap<>();
        if (values != null) {
            detail.putAll(values);
        }
        // othersVarsInfo is merged second, so it wins on a shared key: values {code=1} with
        // othersVarsInfo {code=2} sends code=2.
        if (othersVarsInfo != null) {
            detail.putAll(othersVarsInfo);
        }
        param.eventDetail = JsonUtil.toJson(detail);


        // The uploader field is final and set in the constructor, so this check only matters if
        // that constructor call had produced no object.
        if (uploader != null) {
            uploader.twentysixotyty(param);
        }
    }

    public void sendEventId(String eventId) {
        sendEventWithParams(eventId, null);
    }
}
