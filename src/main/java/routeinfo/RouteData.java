package routeinfo;

/** Route data of the engine. */
public class RouteData {
    /** Information on one route. */
    public static class RouteInfo {
    }
}
