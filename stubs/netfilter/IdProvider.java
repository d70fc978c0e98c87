package netfilter;

/** Stand-in for the net interceptor SDK's app id source. */
public interface IdProvider {
    int getId();
}
