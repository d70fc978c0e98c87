package z2;

/** A link between roads. */
public class RoadLink {
}
