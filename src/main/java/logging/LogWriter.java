package logging;

/** A module's log writer (speech): one message a line at four levels. Logger writes them. */
public interface LogWriter {
    void debug(String fmt, Object... args);

    void info(String fmt, Object... args);

    void warn(String fmt, Object... args);

    void error(String fmt, Object... args);
}
