package congestion;

/** Congestion on a route. */
public class CongestionInfo {
}
