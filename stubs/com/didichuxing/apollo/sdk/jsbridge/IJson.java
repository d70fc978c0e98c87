package com.didichuxing.apollo.sdk.jsbridge;

import org.json.JSONObject;

/** Stand-in for the Apollo SDK's raw toggle data (see com.didichuxing.apollo.sdk.Apollo). */
public interface IJson {

    JSONObject getJsonObject();
}
