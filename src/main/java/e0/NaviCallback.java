package e0;

/** Told of the navigation engine's guidance. */
public interface NaviCallback {
}
