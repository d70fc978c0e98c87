package callback;

/** Told of routes. */
public interface RouteCallback {
}
