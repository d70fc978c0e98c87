package routedetail;

/** Details of a route. */
public class RouteDetail {
}
