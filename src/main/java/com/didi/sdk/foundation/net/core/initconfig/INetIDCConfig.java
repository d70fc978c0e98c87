package com.didi.sdk.foundation.net.core.initconfig;

/** Whether requests are routed by data centre (IDC). */
public interface INetIDCConfig {
    boolean isEnabled();
}
