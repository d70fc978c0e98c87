/*
 * Interface for requesting a URI, with or without an integer request code, where the URI is handed
 * back through the nested UriCallback.
 */
package swarm.toolkit.api;

import android.net.Uri;

/**
 * 用于请求URI，如文件
 */
public interface UriRequester {

    /**
     * 请求URI
     */
    void request(UriCallback callback);

    /**
     * 请求URI
     */
    void requestWithCode(int requestCode, UriCallback callback);

    interface UriCallback {
        void onUriReceived(Uri uri);
    }
}
