/*
 * Sends each request through one shared OkHttp client; a non-2xx status throws IOException, so any
 * returned code is 2xx.
 */
package com.didi.hawaii.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Stand-in for the map and navigation SDKs' HTTP client, over OkHttp: sends bytes, returns the body's bytes. */
public final class NetUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private NetUtil() {
    }

    /** A server's answer: its HTTP status and body. */
    public static class NetResponse {
        public int code;
        public byte[] bytResponse;
    }

    public static NetResponse doPost(String url, byte[] body) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(body, OCTET_STREAM)).build());
    }

    public static NetResponse doGet(String url) throws IOException {
        return execute(new Request.Builder().url(url).get().build());
    }

    private static NetResponse execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + request.url());
            }
            NetResponse result = new NetResponse();
            result.code = response.code();
            result.bytResponse = response.body() == null ? null : response.body().bytes();
            return result;
        }
    }
}
