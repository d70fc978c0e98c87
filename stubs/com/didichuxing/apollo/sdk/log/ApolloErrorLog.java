package com.didichuxing.apollo.sdk.log;

/** Stand-in for the Apollo SDK's error record: one key and its value. */
public class ApolloErrorLog {

    private final String key;
    private final String value;

    public ApolloErrorLog(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
