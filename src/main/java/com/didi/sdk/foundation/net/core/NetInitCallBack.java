package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.core.initconfig.INetConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import java.util.List;

/**
 * What the app hands NetRequestManager.init: its context, configs, session and hosts.
 */
public interface NetInitCallBack {
    boolean isDebuggable();

    Context getAppContext();

    /** Null when the app has no new-request client. */
    INetNewRequestConfig getNewRequestConfig();

    INetConfig getNetConfig();

    INetIDCConfig getIdcConfig();

    String getSessionId();

    /** The app's server base URLs; the first is a request's base URL unless it sets one. */
    List<String> getHosts();

    void showTips(String msg);
}
