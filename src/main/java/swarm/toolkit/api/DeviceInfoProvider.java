package swarm.toolkit.api;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface DeviceInfoProvider {

    /**
     * Unique ID of a device
     */
    String getDeviceId();
}
