package e0;

/** Told of the engine's route searches. */
public interface SearchRouteCallback {
}
