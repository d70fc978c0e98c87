package h3;

/** One route of the engine's route list. */
public class RouteItem {
}
