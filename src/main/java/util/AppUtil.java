package util;

import com.didi.sdk.business.api.AppInfoHolder;

/** The app's description for the business SDK. */
public final class AppUtil {

    private AppUtil() {
    }

    /** "package/versionName(versionCode)", e.g. "com.peltelin.driver/1.0(1)". */
    public static String getAppInfo() {
        AppInfoHolder info = AppInfoHolder.getInstance();
        return info.getPackageName() + "/" + info.getVersionName() + "(" + info.getVersionCode() + ")";
    }
}
