package b0;

/** Options of a shared-trip navigation. */
public class NaviOptions {
}
