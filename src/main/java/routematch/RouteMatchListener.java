package routematch;

/** Told of route matching. */
public interface RouteMatchListener {
}
