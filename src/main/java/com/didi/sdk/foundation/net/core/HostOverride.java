package com.didi.sdk.foundation.net.core;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The backend setting: when the system property {@value #SETTING} names a base URL, every request
 * through this interceptor goes to that server instead of its own scheme, host and port (path and
 * query kept). Runs and tests set it to the local backend on 127.0.0.1; unset, requests go out
 * unchanged.
 */
public final class HostOverride implements Interceptor {
    public static final String SETTING = "backend.url";

    /** The URL the request is sent to under the current setting. */
    public static HttpUrl apply(HttpUrl url) {
        String target = System.getProperty(SETTING);
        HttpUrl to = target == null || target.isEmpty() ? null : HttpUrl.parse(target);
        if (to == null) {
            return url;
        }
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().url(apply(chain.request().url())).build());
    }
}
