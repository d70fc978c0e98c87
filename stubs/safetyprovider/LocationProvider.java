package safetyprovider;

/** Stand-in for the safety SDK's location hook: the host tells the SDK where the driver is. */
public interface LocationProvider {
    double getLat();

    double getLng();

    String getCity();
}
