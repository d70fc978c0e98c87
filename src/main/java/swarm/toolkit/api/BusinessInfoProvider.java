package swarm.toolkit.api;

/**
 * Business Info Provider
 */
public interface BusinessInfoProvider {

    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    String getBusinessId();
}
