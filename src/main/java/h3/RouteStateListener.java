package h3;

/** Told when a route's state changes. */
public interface RouteStateListener {
}
