package routematch;

/** Where the car was matched onto a route. */
public class MatchedRouteInfo {
}
