package util;

/** Preference keys of the security tracker, under the tracker's own prefix. */
public final class KeyNames {
    public static final String PREFIX = "security_tracker_";

    public static String fullKey(String key) {
        return PREFIX + key;
    }
}
