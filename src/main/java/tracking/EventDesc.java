package tracking;

/** Describes what a tracked event means. */
public @interface EventDesc {
    String desc();
}
