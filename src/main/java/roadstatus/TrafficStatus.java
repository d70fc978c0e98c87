package roadstatus;

/** Traffic status of a road. */
public class TrafficStatus {
}
