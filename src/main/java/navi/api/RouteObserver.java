package navi.api;

/** Observes a route. */
public interface RouteObserver {
}
