package callback;

/** Told when a route changes. */
public interface RouteUpdateListener {
}
