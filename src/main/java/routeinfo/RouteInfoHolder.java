package routeinfo;

/** Route information the engine reports. */
public class RouteInfoHolder {
    /** A label shown on a route. */
    public static class RouteLabel {
    }

    /** Estimated arrival. */
    public static class EtaInfo {
    }

    /** A section of a route. */
    public static class RouteSection {
    }

    /** The turn computed at a point. */
    public static class TurnResult {
    }

    /** Summary of a route or of the navigation state. */
    public static class RouteSummary {
    }

    /** Detailed route information. */
    public static class RouteDetailInfo {
    }
}
