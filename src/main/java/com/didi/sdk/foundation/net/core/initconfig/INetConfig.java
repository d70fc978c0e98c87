package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Map;

/**
 * The app's net config: the common params (NetConstants.CommonParams keys) sent with every
 * request.
 */
public interface INetConfig {
    Map<String, Object> getCommonParams();
}
