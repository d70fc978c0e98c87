package traffic;

/** Traffic on the rest of a route. */
public class RemainTrafficInfo {
}
