/*
 * Holds what is needed to show a web page: a URL, a title and an Activity, kept through a
 * WeakReference so this model does not keep the Activity alive.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WebViewModel {

    public String url;
    public String title;
    public WeakReference<Activity> activityRef;

    /**
     * Each call replaces the earlier reference.
     */
    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns null once the Activity has been collected, or if setActivity was never called.
     */
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }
}
