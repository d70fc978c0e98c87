package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltelin.driver.R;

import java.util.TimeZone;

/**
 * The app's own facts: name, package and version from the package manager, and the app's ids and
 * style from its resources (res/values/foundation_config.xml).
 */
public class AppInfoHolder {

    public static final AppInfoHolder instance = new AppInfoHolder();

    public static AppInfoHolder getInstance() {
        return instance;
    }

    public static AppInfoHolder get() {
        return instance;
    }

    public static AppInfoHolder provider() {
        return instance;
    }

    private Context context() {
        return ApplicationHolder.getInstance().getAppContext();
    }

    private PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getAppName() {
        Context context = context();
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public int getVersionCode() {
        return (int) packageInfo().getLongVersionCode();
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public boolean isDebuggable() {
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getId() {
        return context().getString(R.string.foundation_app_id);
    }

    public String getAccessKeyId() {
        return context().getString(R.string.foundation_access_key_id);
    }

    public String accessKeyId() {
        return getAccessKeyId();
    }

    public String getCompanyId() {
        return context().getString(R.string.foundation_company_id);
    }

    public String getChannelId() {
        return context().getString(R.string.foundation_channel_id);
    }

    /** Whether the app's own style (colours, backgrounds) is applied over the layouts'. */
    public boolean isSupported() {
        return context().getResources().getBoolean(R.bool.foundation_style_supported);
    }

    /** The first colour of the app's gradients, as "#RRGGBB". */
    public String getStartColor() {
        return context().getString(R.string.foundation_start_color);
    }

    /** The last colour of the app's gradients, as "#RRGGBB". */
    public String getEndColor() {
        return context().getString(R.string.foundation_end_color);
    }

    public String getDefaultSubtitle() {
        return context().getString(R.string.foundation_default_subtitle);
    }

    /** The zone in which the app shows times: the device's. */
    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }
}
