package naviapi;

/** Segment data of a route. */
public class RouteSegmentData {
    /** The segments of one route. */
    public static class RouteSegmentInfo {
    }
}
