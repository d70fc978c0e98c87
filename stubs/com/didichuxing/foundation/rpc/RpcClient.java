package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** Stand-in for the RPC framework's transport client: sends one request and waits for its reply. */
public interface RpcClient<Q extends RpcRequest, P extends RpcResponse> {
    P execute(Q request) throws IOException;
}
