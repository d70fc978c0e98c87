package navi.api;

/** Answers a route request. */
public interface RouteHandler {
}
