package netinterceptor;

import android.content.Context;

import netfilter.IdProvider;
import netfilter.UrlFilter;
import requestinfo.RequestInfoProvider;

/** Stand-in for the net interceptor SDK's provider: what the app tells the SDK. */
public interface NetInterceptorProvider {
    UrlFilter createUrlFilter();

    RequestInfoProvider createRequestInfo();

    Context getContext();

    IdProvider createIdProvider();
}
