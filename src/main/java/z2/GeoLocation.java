package z2;

/** A geographic location. */
public class GeoLocation {
}
