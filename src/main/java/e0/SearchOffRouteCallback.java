package e0;

/** Told when the engine searches a new route after the car left the old one. */
public interface SearchOffRouteCallback {
}
