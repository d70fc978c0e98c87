package navi.api;

/** Told of route calculations. */
public interface RouteCalcListener {
}
