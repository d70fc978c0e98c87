package com.didichuxing.dfbasesdk.logupload2;

import android.util.Log;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the base SDK's log uploader (scrambled names as called): each report goes as JSON
 * in a POST to the upload service that the setting (system property) log.upload.url names, one at
 * a time on the uploader's thread. With no service set, reports are dropped.
 */
public class twentysixwbgrl_2 {
    public static final String URL_SETTING = "log.upload.url";
    private static final String TAG = "LogUpload";
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "log-upload");
        t.setDaemon(true);
        return t;
    });

    private String appKey;
    private boolean debug;

    public twentysixwbgrl_2(String appKey) {
        this.appKey = appKey;
    }

    /** Sets the app key and whether the upload is a debug one. */
    public void twentysixwfngy(String appKey, boolean debug) {
        this.appKey = appKey;
        this.debug = debug;
    }

    /** Uploads one report. */
    public void twentysixotyty(Object params) {
        final String base = System.getProperty(URL_SETTING);
        if (base == null || base.isEmpty()) {
            Log.w(TAG, "no upload service set (" + URL_SETTING + "), report dropped");
            return;
        }
        final byte[] body = new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
        final String key = appKey;
        final boolean isDebug = debug;
        SENDER.execute(() -> {
            try {
                URL url = new URL(base + "?appKey=" + URLEncoder.encode(String.valueOf(key), "UTF-8")
                        + "&debug=" + isDebug);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                int code = conn.getResponseCode();
                conn.disconnect();
                if (code != HttpURLConnection.HTTP_OK) {
                    Log.w(TAG, "upload answered " + code);
                }
            } catch (Exception e) {
                Log.w(TAG, "upload failed", e);
            }
        });
    }
}
