package navi.api;

/** A navigation event. */
public class NaviEvent {
}
