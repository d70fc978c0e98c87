package com.didi.sdk.foundation.net.core;

import android.content.Context;

import app.trace.ForwardingEventListener;

import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the app's requests over HTTP with okhttp: params as a form (POST) or a JSON object
 * (POST_JSON), headers from the URL handle, the reply to the wrapped callback. Each call is traced
 * by ForwardingEventListener and goes through the background mark and the backend setting.
 */
public class NetRequestClient {
    public final Context context;
    public OkHttpClient okHttpClient;

    public NetRequestClient(Context context) {
        this.context = context;
        okHttpClient = new OkHttpClient.Builder()
                .eventListenerFactory(new ForwardingEventListener.ListenerFactory(null))
                .addInterceptor(BackgroundNetInterceptor.INSTANCE)
                .addInterceptor(new HostOverride())
                .build();
    }

    public void addInterceptor(Interceptor interceptor) {
        okHttpClient = okHttpClient.newBuilder().addInterceptor(interceptor).build();
    }

    /** Enqueues the request; the returned call is its handle, which cancel takes. */
    public Object send(NetRequestType type, String url, Map<String, String> headers, Map<String, Object> params,
                       CommonRequestCallback<?> callback) {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        if (callback.tag != null) {
            request.tag(String.class, callback.tag);
        }
        if (type == NetRequestType.POST_JSON) {
            request.post(RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8")));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                form.add(p.getKey(), String.valueOf(p.getValue()));
            }
            request.post(form.build());
        }
        Call call = okHttpClient.newCall(request.build());
        callback.url = url;
        call.enqueue(callback);
        return call;
    }

    /** Cancels the call whose handle this is, or every call sent with this tag. */
    public void cancel(Object tag) {
        if (tag instanceof Call) {
            ((Call) tag).cancel();
            return;
        }
        List<Call> calls = new ArrayList<>(okHttpClient.dispatcher().queuedCalls());
        calls.addAll(okHttpClient.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag != null && tag.equals(call.request().tag(String.class))) {
                call.cancel();
            }
        }
    }
}
