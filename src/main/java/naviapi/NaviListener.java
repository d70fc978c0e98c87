package naviapi;

/** Listens to a navigation engine. */
public interface NaviListener {
}
