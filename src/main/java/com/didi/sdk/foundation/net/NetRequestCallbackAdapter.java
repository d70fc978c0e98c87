package com.didi.sdk.foundation.net;

/**
 * A NetRequestCallback whose methods do nothing, for callers that override only what they need.
 */
public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {
    @Override
    public void onReceiveResponse(String url, T response) {
    }

    @Override
    public void onReceiveError(String url, BaseNetResponse response) {
    }
}
