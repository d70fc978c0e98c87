package navi.api;

/** A route request the engine hands to the app. */
public class RouteRequest {
}
