package log;

/** The MAS module's log settings: the printer that MasLog hands each line to, when one is set. */
public final class LogConfig2 {
    public static LogPrinter logPrinter;

    public interface LogPrinter {
        void printLog(int level, String msg, Throwable tr);
    }
}
