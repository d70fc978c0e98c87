package navi.api;

/** The order a navigation serves. */
public class NaviOrder {
}
