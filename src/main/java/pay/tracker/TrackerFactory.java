/*
 * Hands out a single shared OmegaTrackerImpl as the Tracker, created when the holder class is
 * first loaded.
 */
package pay.tracker;

public class TrackerFactory {
    public static final String BASE_TAG = "PayBase";
    public static final String TRACKER_TAG = "PayTracker";
    public TrackerFactory() {
        // Any attempt to construct throws, so only the static members are usable.
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static Tracker getTracker() {
        return TrackerHolder.INSTANCE;
    }

    public static class TrackerHolder {
        public static OmegaTrackerImpl INSTANCE = new OmegaTrackerImpl();
    }
}
