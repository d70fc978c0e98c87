package trace;

/** Told of route traces. */
public interface RouteEngine {
}
