package com.didichuxing.dfbasesdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Stand-in for the risk SDK's access interceptor of the door-god gateway: hands the request on unchanged (the local backend needs nothing added). */
public class BizAccessInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
