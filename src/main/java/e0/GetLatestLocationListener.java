package e0;

/** Asked by the navigation engine for the latest location. */
public interface GetLatestLocationListener {
}
