package com.didi.sdk.foundation.net.core;

/**
 * How a request's params are sent: POST as a form, POST_JSON as a JSON object.
 */
public enum NetRequestType {
    POST,
    POST_JSON;

    public static NetRequestType getDefault() {
        return POST;
    }
}
