package com.didichuxing.foundation.rpc;

import okhttp3.Request;

/** Stand-in for the RPC framework's request: the HTTP request an RpcClient sends. */
public class RpcRequest {
    public final Request request;

    public RpcRequest(Request request) {
        this.request = request;
    }
}
