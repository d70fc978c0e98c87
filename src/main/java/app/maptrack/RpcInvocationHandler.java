package app.maptrack;

import com.didichuxing.foundation.rpc.RpcService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands each call of a proxy made by RpcServiceHolder.createProxy on to the RPC service it wraps,
 * rethrowing what the service throws.
 */
public class RpcInvocationHandler implements InvocationHandler {
    public final RpcService service;

    public RpcInvocationHandler(RpcService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
