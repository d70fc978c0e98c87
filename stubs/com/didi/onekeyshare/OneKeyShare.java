package com.didi.onekeyshare;

import android.app.Activity;

import com.didi.onekeyshare.entity.ShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shareresult.ShareResult;

/**
 * Stand-in for the share SDK, whose platforms (chat apps) can't be had: a share is recorded with
 * the panel view in effect ({@link #shared()}), and as no platform takes it, its callback hears it
 * cancelled, for each platform asked.
 */
public final class OneKeyShare {

    /** One share as asked: its content and the panel view it was to show in. */
    public static final class Shared {
        public final ShareInfo info;
        public final ShareConfig.ShareView view;

        Shared(ShareInfo info, ShareConfig.ShareView view) {
            this.info = info;
            this.view = view;
        }
    }

    private static final List<Shared> SHARED = new CopyOnWriteArrayList<>();

    private OneKeyShare() {
    }

    public static void share(Activity activity, ShareInfo info, Object listener, ShareResult.Callback callback,
                             Object options) {
        if (activity == null || info == null) {
            return;
        }
        SHARED.add(new Shared(info, ShareConfig.getInstance().getShareView()));
        if (callback != null && info.platforms != null) {
            for (SharePlatform platform : info.platforms) {
                callback.onCancel(platform);
            }
        }
    }

    /** The shares asked so far. */
    public static List<Shared> shared() {
        return SHARED;
    }
}
