package com.didi.sdk.foundation.net.core;

import android.content.Context;

/**
 * The client of the new request stack, made when the app gives a new-request config; it sends as
 * NetRequestClient does.
 */
public class NetNewRequestClient extends NetRequestClient {
    public NetNewRequestClient(Context context) {
        super(context);
    }
}
