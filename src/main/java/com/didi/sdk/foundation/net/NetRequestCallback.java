package com.didi.sdk.foundation.net;

/**
 * Receives one request's reply, parsed as T, or its failure. The first argument is the request's
 * URL.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String url, T response);

    void onReceiveError(String url, BaseNetResponse response);
}
