package log;

/** MasLog's switches: logcat output, and verbose lines (to logcat and the printer). */
public final class LogSwitches {
    public static boolean logcatEnabled = true;
    public static boolean verboseEnabled = false;
}
