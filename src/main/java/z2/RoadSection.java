package z2;

/** A section of a road. */
public class RoadSection {
}
