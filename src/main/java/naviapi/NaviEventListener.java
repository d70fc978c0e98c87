package naviapi;

/** Told of navigation events. */
public interface NaviEventListener {
}
