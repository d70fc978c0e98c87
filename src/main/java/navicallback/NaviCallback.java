package navicallback;

/** Told of the engine's guidance. */
public interface NaviCallback {
}
