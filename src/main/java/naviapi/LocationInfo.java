package naviapi;

/** A location handed to the navigation engine. */
public class LocationInfo {
}
