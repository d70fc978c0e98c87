package traffic;

/** A traffic facility on a route. */
public class RouteTrafficInfo {
}
