package netlog;

/** Stand-in for the net SDK's log config: messages of this Android log priority or above are logged. */
public final class LogConfig {
    private static volatile int level = 8;

    private LogConfig() {
    }

    public static void setLevel(int l) {
        level = l;
    }

    public static boolean isLoggable(int priority) {
        return priority >= level;
    }
}
