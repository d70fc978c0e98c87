package traffic;

/** An update of route traffic. */
public class TrafficUpdate {
}
