package w;

/** A map element a route camera fit keeps in view. */
public class RouteElement {
}
