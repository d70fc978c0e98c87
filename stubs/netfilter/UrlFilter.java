package netfilter;

import okhttp3.HttpUrl;

/** Stand-in for the net interceptor SDK's URL filter: which URLs the SDK handles. */
public interface UrlFilter {
    boolean accept(HttpUrl url);
}
