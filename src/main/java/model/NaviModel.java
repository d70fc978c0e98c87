package model;

/** Models of the navigation engine. */
public class NaviModel {
    /** A segment of a route. */
    public static class RouteSegment {
    }

    /** The last route driven. */
    public static class LastRouteInfo {
    }

    /** One route of a list. */
    public static class RouteItem {
    }

    /** An intersection computed between points. */
    public static class Intersection {
    }

    /** A state or configuration of navigation. */
    public static class NaviState {
    }

    /** Metadata of a route. */
    public static class RouteMeta {
    }
}
