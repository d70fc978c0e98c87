package com.didi.sdk.tpush;

/** Stand-in for the push connection SDK's link listener (see {@link com.didi.sdk.tpush.contrl.TPushManager}). */
public interface IConnectionRspListener {

    /** The server's answer to the link: 0 connected, any other code a failure, a logout or a kick-off. */
    void onConnectionResult(int retCode);
}
