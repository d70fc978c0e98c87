package com.didichuxing.foundation.rpc;

/** Stand-in for the RPC framework's response: status code and body bytes. */
public class RpcResponse {
    public final int code;
    public final byte[] body;

    public RpcResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
