package routeevent;

/** An event on a route. */
public class RouteEventItem {
}
