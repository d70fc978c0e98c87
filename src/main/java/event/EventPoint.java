package event;

/** A traffic event on a route: its distance along the route in metres, priority (lower first) and hint icon id. */
public interface EventPoint {
    int getDistance();

    int getPriority();

    long getHintId();
}
