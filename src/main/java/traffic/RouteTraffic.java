package traffic;

/** Traffic of a stretch of route. */
public class RouteTraffic {
}
