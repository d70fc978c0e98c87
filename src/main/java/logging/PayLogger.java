package logging;

/** The pay module's log calls: one base tag for the module, one tag for the part. */
public final class PayLogger {
    public static void log(String baseTag, String tag, String msg) {
        Logger.log(baseTag + "-" + tag, msg);
    }
}
