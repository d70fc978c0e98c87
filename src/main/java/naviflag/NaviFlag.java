package naviflag;

/** Flags of the running navigation. */
public class NaviFlag {
}
