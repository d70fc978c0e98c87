package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the running app and follows its activities: the app's start hands the app in with
 * {@link #init}, and from then on the holder knows the live activities and the one in front.
 */
public class ApplicationHolder {

    public static final ApplicationHolder instance = new ApplicationHolder();

    private Application app;
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public static ApplicationHolder getInstance() {
        return instance;
    }

    public synchronized void init(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        activities.clear();
        resumed = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                synchronized (ApplicationHolder.this) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ApplicationHolder.this) {
                    resumed = activity;
                    activities.remove(activity);
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                synchronized (ApplicationHolder.this) {
                    if (resumed == activity) {
                        resumed = null;
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ApplicationHolder.this) {
                    activities.remove(activity);
                    if (resumed == activity) {
                        resumed = null;
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        StateManager.getInstance().watch();
    }

    public Application getApp() {
        return app;
    }

    public Context getAppContext() {
        return app;
    }

    /** The activity in front (resumed), or null while none is. */
    public synchronized Activity getCurrentActivity() {
        return resumed;
    }

    /** The last activity to come to front that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The top activity when it is a FragmentActivity, else null. */
    public FragmentActivity getActivity() {
        Activity top = getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}
