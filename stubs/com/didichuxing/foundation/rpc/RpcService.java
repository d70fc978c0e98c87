package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Stand-in for the RPC framework's service contract: an interface that extends it declares calls
 * with the rpc.annotation annotations, and RpcServiceFactory makes it send them over HTTP.
 */
public interface RpcService {

    /** Result of one call: the deserialized reply, or the I/O or HTTP failure. */
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
