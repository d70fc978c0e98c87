package traffic;

/** Traffic ahead on a route. */
public class TrafficInfo {
}
