package com.didi.sdk.foundation.net.core.initconfig;

import java.util.List;

/** The config of the new-request client: which URLs it takes and what it tells the server. */
public interface INetNewRequestConfig {
    boolean checkUrl(String url);

    String getUid();

    String getUrl();

    List<String> getWhiteList();

    List<String> getBlackList();

    boolean isEnabled();

    int getAppId();
}
