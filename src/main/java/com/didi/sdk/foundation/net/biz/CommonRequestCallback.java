package com.didi.sdk.foundation.net.biz;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an okhttp reply into a NetRequestCallback call: a 2xx body parsed as the callback's type
 * (bytes and text as they are, anything else with Gson) reaches onReceiveResponse; a failed call,
 * another status or an unreadable body reaches onReceiveError. Calls go to the main thread for
 * ThreadType.MAIN; nothing is called once the request was canceled or its lifecycle destroyed.
 */
public class CommonRequestCallback<T> implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final NetRequestCallback<T> callback;
    public final ThreadType threadType;
    public final String tag;
    public final NetRequestObserver observer;
    public final Type type;
    /** The URL as the caller gave it (set by the client that sends it), handed back to the callback. */
    public String url;

    public CommonRequestCallback(NetRequestCallback<T> callback, ThreadType threadType, String tag, NetRequestObserver observer) {
        this.callback = callback;
        this.threadType = threadType;
        this.tag = tag;
        this.observer = observer;
        this.type = callback == null ? BaseNetResponse.class : responseType(callback.getClass());
    }

    public static <T> CommonRequestCallback<T> wrap(NetRequestCallback<T> callback, ThreadType threadType) {
        return wrap(callback, threadType, null, null);
    }

    public static <T> CommonRequestCallback<T> wrap(NetRequestCallback<T> callback, ThreadType threadType, String tag, NetRequestObserver observer) {
        return new CommonRequestCallback<>(callback, threadType, tag, observer);
    }

    /** The T a callback class gives NetRequestCallback; BaseNetResponse when it leaves T open. */
    public static Type responseType(Class<?> c) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(k.getGenericInterfaces()));
            supers.add(k.getGenericSuperclass());
            for (Type s : supers) {
                if (s instanceof ParameterizedType
                        && NetRequestCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) s).getRawType())) {
                    Type t = ((ParameterizedType) s).getActualTypeArguments()[0];
                    if (t instanceof Class || t instanceof ParameterizedType) {
                        return t;
                    }
                }
            }
        }
        return BaseNetResponse.class;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        error(call, new BaseNetResponse(-1, e.getMessage()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                error(call, new BaseNetResponse(response.code(), response.message()));
                return;
            }
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            final T value;
            if (type == byte[].class) {
                value = (T) bytes;
            } else if (type == String.class) {
                value = (T) new String(bytes, StandardCharsets.UTF_8);
            } else {
                value = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), type);
            }
            deliver(call, () -> callback.onReceiveResponse(url, value));
        } catch (IOException | RuntimeException e) {
            error(call, new BaseNetResponse(-1, e.getMessage()));
        }
    }

    private void error(Call call, BaseNetResponse response) {
        deliver(call, () -> callback.onReceiveError(url, response));
    }

    private boolean dropped(Call call) {
        return call.isCanceled() || (observer != null && observer.destroyed);
    }

    private void deliver(Call call, Runnable r) {
        if (callback == null || dropped(call)) {
            return;
        }
        if (threadType == ThreadType.MAIN) {
            // Checked again when the post runs, as the request may be canceled or its lifecycle
            // destroyed in between.
            MAIN.post(() -> {
                if (!dropped(call)) {
                    r.run();
                }
            });
        } else {
            r.run();
        }
    }
}
