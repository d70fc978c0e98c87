package com.didi.sdk.foundation.net.biz;

import com.didi.sdk.foundation.net.NetConstants;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetInitCallBack;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Builds what goes with every request: its headers (a new request id) and its params, the net
 * config's common params overlaid by the request's own.
 */
public final class CommonReqHandle {
    private CommonReqHandle() {
    }

    public static Map<String, String> createUrlHandle(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put(NetConstants.HeaderParams.headerRid, UUID.randomUUID().toString().replace("-", ""));
        return headers;
    }

    public static Map<String, Object> createParams(NetParam param, String url) {
        Map<String, Object> params = new LinkedHashMap<>();
        NetInitCallBack init = NetRequestManager.getInstance().getInitCallback();
        if (init != null && init.getNetConfig() != null && init.getNetConfig().getCommonParams() != null) {
            params.putAll(init.getNetConfig().getCommonParams());
        }
        params.putAll(param.getParams());
        return params;
    }
}
