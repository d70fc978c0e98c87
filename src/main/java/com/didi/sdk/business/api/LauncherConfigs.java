package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/** The app's launcher page (the activity its launch intent opens) and its top page. */
public class LauncherConfigs {

    private static final LauncherConfigs INSTANCE = new LauncherConfigs();

    public static LauncherConfigs getInstance() {
        return INSTANCE;
    }

    /** The activity that the app's launcher entry opens, or null when the app has none. */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getLauncherPageClz() {
        Context context = ApplicationHolder.getInstance().getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The page the launcher page leads into: the same activity here. */
    public Class<? extends Activity> getInnerLauncherPageClz() {
        return getLauncherPageClz();
    }

    public FragmentActivity getTopActivity() {
        return ApplicationHolder.getInstance().getActivity();
    }

    public FragmentActivity getFragmentActivity() {
        return ApplicationHolder.getInstance().getActivity();
    }
}
