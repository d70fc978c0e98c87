package route;

/** A route the engine guides along. */
public class Route {
}
