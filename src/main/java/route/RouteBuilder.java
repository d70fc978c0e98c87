/*
 * Keeps the service interface class passed to of, the only way to make a builder, and returns it
 * unchanged from getService.
 */
package route;

/** Builds the route of one service interface. */
public class RouteBuilder<T> {

    private final Class<T> service;

    private RouteBuilder(Class<T> service) {
        this.service = service;
    }

    public static <T> RouteBuilder<T> of(Class<T> service) {
        return new RouteBuilder<>(service);
    }

    public Class<T> getService() {
        return service;
    }
}
