package com.didichuxing.apollo.sdk.log;

import java.util.Map;

/** Stand-in for the Apollo SDK's log record: the params of one toggle read. */
public class ApolloLog {

    private final Map<String, String> params;

    public ApolloLog(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
