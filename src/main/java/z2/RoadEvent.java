package z2;

/** An event on a road. */
public class RoadEvent {
}
