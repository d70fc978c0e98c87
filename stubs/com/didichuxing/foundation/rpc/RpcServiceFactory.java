package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.HostOverride;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.AbstractSerializer;
import com.didichuxing.foundation.io.Deserializer;
import com.didichuxing.foundation.net.rpc.http.HttpSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * Stand-in for the RPC framework's factory: newRpcService makes an RpcService interface send its
 * calls over HTTP through okhttp. The URL is the base URL joined with the type's and the method's
 * @Path; @QueryParameter values go to the query and @BodyParameter values (and unannotated maps)
 * to the body, written by the method's @Serialization (a form by default); a call with a body is
 * a POST, else a GET. The reply of a 2xx status is read by @Deserialization (Gson by default) as
 * the Callback's type and handed to the callback, on the main thread for @TargetThread(MAIN);
 * other statuses and I/O errors reach onFailure. @Interception and @Transportation classes are
 * okhttp interceptors added to the call. Requests go through HostOverride, so the backend setting
 * points them at the local backend in runs and tests.
 */
public class RpcServiceFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new HostOverride()).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** A client for the "http" or "https" transport; null for any other name. */
    public RpcClient<RpcRequest, RpcResponse> newRpcClient(String name) {
        if (!"http".equals(name) && !"https".equals(name)) {
            return null;
        }
        return request -> {
            try (Response response = CLIENT.newCall(request.request).execute()) {
                ResponseBody body = response.body();
                return new RpcResponse(response.code(), body == null ? new byte[0] : body.bytes());
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(final Class<T> type, final String baseUrl) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return send(type, method, args == null ? new Object[0] : args, baseUrl);
        });
    }

    /** The same as newRpcService, under the name the pay module calls. */
    public <T extends RpcService> T twentysixcaqqno(Class<T> type, String baseUrl) {
        return newRpcService(type, baseUrl);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Call send(Class<?> type, Method method, Object[] args, String baseUrl) throws Exception {
        Map<String, Object> query = new LinkedHashMap<>();
        Map<String, Object> body = new LinkedHashMap<>();
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        boolean onMain = false;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) arg;
                Type t = method.getGenericParameterTypes()[i];
                resultType = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
            }
            Map<String, Object> target = arg instanceof Map ? body : null;
            String name = "";
            for (Annotation a : annotations[i]) {
                if (a instanceof QueryParameter) {
                    target = query;
                    name = ((QueryParameter) a).value();
                } else if (a instanceof BodyParameter) {
                    target = body;
                    name = ((BodyParameter) a).value();
                } else if (a instanceof TargetThread) {
                    onMain = true;
                }
            }
            if (target == null || arg == null) {
                continue;
            }
            if (name.isEmpty() && arg instanceof Map) {
                target.putAll((Map) arg);
            } else {
                target.put(name, arg);
            }
        }

        HttpUrl.Builder url = HttpUrl.get(join(join(baseUrl, path(type.getAnnotation(Path.class))),
                path(method.getAnnotation(Path.class)))).newBuilder();
        for (Map.Entry<String, Object> e : query.entrySet()) {
            url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (!body.isEmpty()) {
            Serialization s = method.getAnnotation(Serialization.class);
            AbstractSerializer serializer = s == null ? new HttpSerializer() : s.value().newInstance();
            http.ContentType ct = method.getAnnotation(http.ContentType.class);
            try (InputStream in = serializer.serialize(body)) {
                request.post(RequestBody.create(Okio.buffer(Okio.source(in)).readByteArray(),
                        MediaType.get(ct != null ? ct.contentType() : serializer.contentType())));
            }
        }

        OkHttpClient.Builder client = CLIENT.newBuilder();
        for (Interception i : new Interception[]{type.getAnnotation(Interception.class), method.getAnnotation(Interception.class)}) {
            if (i != null) {
                for (Class<? extends Interceptor> c : i.value()) {
                    client.addInterceptor(c.newInstance());
                }
            }
        }
        Transportation transport = method.getAnnotation(Transportation.class);
        transport = transport != null ? transport : type.getAnnotation(Transportation.class);
        if (transport != null) {
            client.addNetworkInterceptor(transport.value().newInstance());
        }
        Deserialization d = method.getAnnotation(Deserialization.class);
        Deserializer<?> deserializer = d == null ? new GsonDeserializer<>() : d.value().newInstance();

        Call call = client.build().newCall(request.build());
        final RpcService.Callback<Object> cb = callback;
        final Type rt = resultType;
        final boolean main = onMain;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(() -> cb.onFailure(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody b = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + c.request().url());
                    }
                    Object value = deserializer.deserialize(b.byteStream(), rt);
                    deliver(() -> cb.onSuccess(value));
                } catch (IOException e) {
                    deliver(() -> cb.onFailure(e));
                }
            }

            private void deliver(Runnable r) {
                if (cb == null) {
                    return;
                }
                if (main) {
                    MAIN.post(r);
                } else {
                    r.run();
                }
            }
        });
        return call;
    }

    private static String path(Path p) {
        return p == null ? "" : p.value();
    }

    private static String join(String base, String path) {
        if (path.isEmpty()) {
            return base;
        }
        return base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }
}
