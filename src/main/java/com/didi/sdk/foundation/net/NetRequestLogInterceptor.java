package com.didi.sdk.foundation.net;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import netlog.LogConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its reply (status and time) at debug level, which LogConfig lets through
 * in debuggable builds only.
 */
public final class NetRequestLogInterceptor implements Interceptor {

    /** Installs the log on the clients that NetRequestManager.init made. */
    public static void setup() {
        NetRequestManager manager = NetRequestManager.getInstance();
        manager.client.addInterceptor(new NetRequestLogInterceptor());
        if (manager.newClient != null) {
            manager.newClient.addInterceptor(new NetRequestLogInterceptor());
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!LogConfig.isLoggable(Log.DEBUG)) {
            return chain.proceed(request);
        }
        long start = SystemClock.uptimeMillis();
        NetSpiDepsApi.logDebug("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        NetSpiDepsApi.logDebug("<-- " + response.code() + " " + request.url() + " (" + (SystemClock.uptimeMillis() - start) + " ms)");
        return response;
    }
}
