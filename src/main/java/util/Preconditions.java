package util;

public class Preconditions {

    /**
     * Returns its argument unchanged so the check can sit inline in an assignment.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void checkState(boolean state, String message) {
        if (!state)
            throw new IllegalStateException(message);
    }
}
