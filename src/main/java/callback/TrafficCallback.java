package callback;

/** Told of traffic. */
public interface TrafficCallback {
}
