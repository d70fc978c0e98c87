package navi.api;

/** A route of the old format. */
public class LegacyRoute {
}
