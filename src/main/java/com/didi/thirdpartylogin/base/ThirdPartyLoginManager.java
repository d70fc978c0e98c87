/*
 * Process-wide static registry of third-party login providers, plus the hooks for logging and
 * event tracking. Providers go into a lazily created list and are looked up by key; disabled ones
 * are skipped on lookup or pruned by removeDisabledLogins. A single one-key login is held apart
 * from that list. Tracking goes to trackListener, with reportTrack running it on a background
 * thread, and all logging funnels through log to logListener. Nothing here is synchronized, so the
 * list and the listeners are shared mutable state.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 管理登录信息
 */

public class ThirdPartyLoginManager {
    /**
     * Stays null until the first addThirdPartyLogin, so getLogins can return null.
     */
    public static List<AbsThirdPartyLoginBase> logins;

    public static ThirdPartyLoginTrackListener trackListener;

    public static ThirdPartyLoginLogListener logListener;

    public static AbsOneKeyLogin oneKeyLogin;

    public static void setOneKeyLogin(AbsOneKeyLogin value) {
        oneKeyLogin = value;
    }

    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    public static void addThirdPartyLogin(AbsThirdPartyLoginBase login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        if (logins == null) {
            logins = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + login.getKey());
        // Duplicates are not checked, so the same provider or key can be added twice;
        // findThirdPartyLogin returns the first enabled match.
        logins.add(login);
    }

    public static void removeThirdPartyLogin(AbsThirdPartyLoginBase login) {
        if (logins == null) {
            return;
        }
        logins.remove(login);
    }

    public static void removeDisabledLogins() {
        if (logins != null && logins.size() > 0) {
            List<AbsThirdPartyLoginBase> results = new ArrayList<>();
            for (AbsThirdPartyLoginBase login : getLogins()) {
                if (login.isEnabled()) {
                    results.add(login);
                }
            }
            // This replaces the list instead of editing it, so a list obtained earlier from
            // getLogins still holds the disabled entries.
            logins = results;
        }
    }

    public static AbsThirdPartyLoginBase findThirdPartyLogin(String key) {
        if (!TextUtils.isEmpty(key) && logins != null) {
            for (AbsThirdPartyLoginBase login : logins) {
                // A key match alone is not enough, because a disabled provider is skipped and the
                // search goes on. For example, with entries [a disabled, a enabled], the second
                // one is returned.
                if (key.equals(login.getKey()) && login.isEnabled()) {
                    return login;
                }
            }
        }
        return null;
    }

    public static List<AbsThirdPartyLoginBase> getLogins() {
        return logins;
    }


    /**
     * @deprecated 请及时替换成reportTrack
     */
    @Deprecated
    public static void reportLegacy(final AbsThirdPartyLoginBase login, final String eventId) {
    }


    /**
     * @deprecated 请及时替换成reportTrack
     */
    @Deprecated
    public static void trackEvent(final String eventId, final AbsThirdPartyLoginBase login) {
        if (trackListener != null && login != null && !TextUtils.isEmpty(eventId)) {
            trackListener.onEvent(eventId, login);
        }
    }

    public static void reportTrack(final AbsThirdPartyLoginBase login, final String eventName, final String source, final Map<String, Object> params) {
        if (trackListener != null && login != null && !TextUtils.isEmpty(eventName)) {
            // Each call makes a fresh single-thread executor. The shutdown below still lets the
            // queued task finish before the thread ends, so onTrack and then onTrackComplete run
            // off the caller's thread. The task reads the listener when it runs, not the instance
            // checked above.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    getTrackListener().onTrack(login, eventName, source, params);
                    getTrackListener().onTrackComplete(login, eventName, params);
                }
            });
            executor.shutdown();
        }
    }


    public static boolean hasEnabledLogin() {
        if (logins == null) {
            return false;
        }
        for (AbsThirdPartyLoginBase login : logins) {
            if (login.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener listener) {
        trackListener = listener;
    }

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void setLogListener(ThirdPartyLoginLogListener listener) {
        // Null is ignored, so once a listener is set, logging cannot be switched off through this
        // setter.
        if (listener != null) {
            logListener = listener;
        }
    }

    public static void log(String info) {
        if (logListener != null && !TextUtils.isEmpty(info)) {
            logListener.onLog(info);
        }
    }
}
