package trace;

/** Parameters of a route trace. */
public class TraverParams {
}
