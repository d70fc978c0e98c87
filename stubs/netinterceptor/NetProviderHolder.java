package netinterceptor;

/**
 * Stand-in for the net interceptor SDK's holder of the app's provider, which the SDK consults for
 * the requests of the new request stack.
 */
public final class NetProviderHolder {
    private static volatile NetInterceptorProvider provider;

    private NetProviderHolder() {
    }

    public static void setProvider(NetInterceptorProvider p) {
        provider = p;
    }

    public static NetInterceptorProvider getProvider() {
        return provider;
    }
}
