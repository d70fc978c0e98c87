package com.didi.sdk.business.api;

import android.content.Context;
import android.provider.Settings;

/** The device as the app's servers know it. */
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** The device fingerprint: the system's id of this device for this app, or "" when unknown. */
    public String getDdfp() {
        Context context = ApplicationHolder.getInstance().getAppContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
