package swarm.toolkit.api;

/**
 * A name provider interface
 */
public interface NameProvider {

    /**
     * Has a single abstract method, so a lambda or method reference can implement it.
     */
    String getName();
}
