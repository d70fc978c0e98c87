package lb;

import android.webkit.URLUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import norvitra.resource.Interceptor2;
import webview.HybridWebView;

/**
 * Stand-in for the hybrid web SDK's resource interceptor registry: a container's http and https
 * resources may be served from cache, by the interceptors added here.
 */
public class InterceptorRegistry {

    private final List<Interceptor2> interceptors = new CopyOnWriteArrayList<>();

    public boolean shouldCache(HybridWebView view, String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public List<Interceptor2> interceptors() {
        return interceptors;
    }

    public void addInterceptor(Interceptor2 interceptor) {
        interceptors.add(interceptor);
    }
}
