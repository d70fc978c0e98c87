package com.didi.map.certificateencryption;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Stand-in for the map SDK's root-CA transport: hands the request on unchanged (the local backend needs nothing added). */
public class RootCATransporter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
