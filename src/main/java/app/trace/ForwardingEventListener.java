/*
 * Wraps another OkHttp EventListener for one call: each callback goes to the delegate first and
 * then, for most callbacks, to a CallEventTracker owned by this instance. ListenerFactory builds
 * one such listener per Call from an optional inner factory. When there is no delegate it puts a
 * NoopEventListener in its place, so the delegate is never null. Most callbacks call the delegate
 * directly. requestFailed, responseFailed and the callbacks not marked @Override go through
 * invokeListener instead, which looks up the EventListener method by name in a static map filled
 * once by reflection.
 */
package app.trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp的EventListener
 * 将事件转发给委托的EventListener，同时交给CallEventTracker记录
 */

public class ForwardingEventListener extends EventListener {

    /**
     * Keyed by method name alone: if EventListener declares two methods with one name, only one
     * survives, and which one depends on the unspecified order of getDeclaredMethods. A name that
     * the loaded EventListener class does not declare has no entry, and invokeListener then does
     * nothing for it.
     */
    public static Map<String, Method> listenerMethods = new HashMap<>();

    static {
        // getDeclaredMethods returns methods of any access level but no inherited ones; invoking a
        // non-public one fails with IllegalAccessException, which invokeListener prints and
        // swallows.
        Method[] ms = EventListener.class.getDeclaredMethods();
        for (Method m : ms) {
            listenerMethods.put(m.getName(), m);
        }
    }

    public EventListener delegate;

    public app.trace.CallEventTracker listenerFactory;

    public ForwardingEventListener(@Nullable EventListener eventListener) {
        // 使用NoopEventListener的目的就是不用判delegate的null
        this.delegate = eventListener != null ? eventListener : new NoopEventListener();
        // Each instance creates its own tracker, so tracker state belongs to one listener, and so
        // to one Call when the listener is built through ListenerFactory.
        listenerFactory = new CallEventTracker();
    }

    @Override
    public void callStart(@NonNull Call call) {
        // The delegate runs first; if it throws, the tracker never hears of the event.
        delegate.callStart(call);
        // callStart is the only callback that also hands this listener to the tracker.
        listenerFactory.onCallStart(call, this);
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        delegate.dnsStart(call, domainName);
        listenerFactory.onDnsStart(call, domainName);
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        delegate.dnsEnd(call, domainName, inetAddressList);
        listenerFactory.onDnsEnd(call, domainName, inetAddressList);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        delegate.connectStart(call, inetSocketAddress, proxy);
        listenerFactory.onConnectStart(call, inetSocketAddress, proxy);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        delegate.secureConnectStart(call);
        listenerFactory.onSecureConnectStart(call);
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        delegate.secureConnectEnd(call, handshake);
        listenerFactory.onSecureConnectEnd(call, handshake);
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        listenerFactory.onConnectEnd(call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        listenerFactory.onConnectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        delegate.connectionAcquired(call, connection);
        listenerFactory.onConnectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        // Only the delegate sees connectionReleased; the tracker is not told.
        delegate.connectionReleased(call, connection);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        delegate.requestHeadersStart(call);
        listenerFactory.onRequestHeadersStart(call);
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        delegate.requestHeadersEnd(call, request);
        listenerFactory.onRequestHeadersEnd(call, request);
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        delegate.requestBodyStart(call);
        listenerFactory.onRequestBodyStart(call);
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        delegate.requestBodyEnd(call, byteCount);
        listenerFactory.onRequestBodyEnd(call, byteCount);
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        // Unlike the direct calls, the reflective path skips a NoopEventListener delegate and
        // prints an exception thrown by the delegate instead of rethrowing it, so the tracker is
        // still told about the failure.
        invokeListener("requestFailed", call, ioe);
        listenerFactory.onRequestFailed(call, ioe);
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        delegate.responseHeadersStart(call);
        listenerFactory.onResponseHeadersStart(call);
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        delegate.responseHeadersEnd(call, response);
        listenerFactory.onResponseHeadersEnd(call, response);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        delegate.responseBodyStart(call);
        listenerFactory.onResponseBodyStart(call);
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        delegate.responseBodyEnd(call, byteCount);
        listenerFactory.onResponseBodyEnd(call, byteCount);
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        invokeListener("responseFailed", call, ioe);
        listenerFactory.onResponseFailed(call, ioe);
    }

    @Override
    public void callEnd(@NonNull Call call) {
        delegate.callEnd(call);
        listenerFactory.onCallEnd(call);
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        delegate.callFailed(call, ioe);
        listenerFactory.onCallFailed(call, ioe);
    }

    public void cacheMiss(@NonNull Call call) {
        // cacheMiss, satisfactionFailure, cacheHit and cacheConditionalHit reach only the delegate
        // and are never reported to the tracker.
        invokeListener("cacheMiss", call);
    }

    public void satisfactionFailure(@NonNull Call call, @NonNull Response response) {
        invokeListener("satisfactionFailure", call, response);
    }

    public void canceled(@NonNull Call call) {
        invokeListener("canceled", call);
        listenerFactory.onCanceled(call);
    }

    public void cacheHit(@NonNull Call call, @NonNull Response response) {
        invokeListener("cacheHit", call, response);
    }

    public void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        invokeListener("proxySelectStart", call, url);
        listenerFactory.onProxySelectStart(call, url);
    }

    public void cacheConditionalHit(@NonNull Call call, @NonNull Response cachedResponse) {
        invokeListener("cacheConditionalHit", call, cachedResponse);
    }

    public void proxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        invokeListener("proxySelectEnd", call, url, proxies);
        listenerFactory.onProxySelectEnd(call, url, proxies);
    }

    // 通过反射调用委托监听器中同名的EventListener方法
    public void invokeListener(String methodName, Object... params) {
        // A NoopEventListener overrides nothing, so there is nothing to forward and the reflective
        // lookup is skipped.
        if (delegate instanceof NoopEventListener) {
            return;
        }
        try {
            Method m = listenerMethods.get(methodName);
            if (m != null) {
                // params must match the method's parameters in count, order and type; a mismatch
                // raises IllegalArgumentException, which is not caught here.
                m.invoke(delegate, params);
            }
        } catch (IllegalAccessException e) {
            // Both reflective failures are printed and swallowed, so the caller still goes on to
            // notify the tracker.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 为每个Call创建ForwardingEventListener的工厂
     */
    public static class ListenerFactory implements Factory {

        /**
         * May be null, in which case each created listener gets a NoopEventListener delegate.
         */
        public Factory delegateFactory;

        public ListenerFactory(Factory f) {
            this.delegateFactory = f;
        }

        @NonNull
        @Override
        public EventListener create(@NonNull Call call) {
            return new ForwardingEventListener(delegateFactory == null ? null : delegateFactory.create(call));
        }

    }

    /**
     * Inherits EventListener's methods unchanged; invokeListener checks for this type to skip its
     * work.
     */
    public static class NoopEventListener extends EventListener {
    }

}
