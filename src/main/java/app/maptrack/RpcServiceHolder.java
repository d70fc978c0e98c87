/*
 * Wraps an RpcServiceFactory built from a context and uses it to hand out named RPC clients and
 * service instances whose calls pass through an invocation handler.
 */
package app.maptrack;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.lang.reflect.Proxy;

public class RpcServiceHolder {
    public RpcServiceFactory factory = null;

    /**
     * Fails fast on a null context with IllegalArgumentException, so the factory is non-null after
     * construction unless the public field is reassigned.
     */
    public RpcServiceHolder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context\u7a7a");
        }
        this.factory = new RpcServiceFactory(context);
    }

    public Context getContext() {
        RpcServiceFactory rpcServiceFactory = this.factory;
        if (rpcServiceFactory == null) {
            return null;
        }
        return rpcServiceFactory.getContext();
    }

    /**
     * Returns null for a null or empty name or a missing factory. The cast is unchecked, so a
     * wrong T fails with ClassCastException where the caller assigns the result.
     */
    public <T extends RpcClient<? extends RpcRequest, ? extends RpcResponse>> T getClient(String name) {
        if (!TextUtils.isEmpty(name)) {
            RpcServiceFactory rpcServiceFactory = this.factory;
            if (rpcServiceFactory != null) {
                return (T) rpcServiceFactory.newRpcClient(name);
            }
            return null;
        }
        return null;
    }

    // wraps the created service in a proxy that routes calls through RpcInvocationHandler
    public <T extends RpcService> T createProxy(Class<T> serviceType, String url) {
        RpcService service = this.factory.newRpcService(serviceType, url);
        RpcInvocationHandler rpcInvocationHandler = new RpcInvocationHandler(service);
        // getInterfaces lists only interfaces that the implementation class declares directly, so
        // the cast to T fails if serviceType is inherited through a superclass.
        Class<?> implClass = service.getClass();
        return (T) Proxy.newProxyInstance(implClass.getClassLoader(), implClass.getInterfaces(), rpcInvocationHandler);
    }
}
