/*
 * Declares an HTTP client that is set up through init with an Android Context and an HttpConfig.
 * The get, post, delete and upload calls take a URL plus header and parameter maps and report
 * through HttpCallback, while download takes a path string and reports through DownloadListener.
 */
package app.http;

import android.content.Context;

import java.util.Map;

public interface HttpClient {
    void init(Context context, HttpConfig config);
    void get(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);
    void post(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);
    void delete(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);
    void upload(String url, Map<String, String> headers, Map<String, Object> params, Map<String, Object> files, HttpCallback callback);
    void download(String url, String path, DownloadListener listener);
}
