package com.didi.map.nettransformation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Stand-in for the map SDK's URL-transforming RPC interceptor: hands the request on unchanged (the local backend needs nothing added). */
public class UrlRpcInterceptorV2 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
