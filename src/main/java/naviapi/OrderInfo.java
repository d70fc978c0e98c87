package naviapi;

/** The order a navigation serves. */
public class OrderInfo {
}
