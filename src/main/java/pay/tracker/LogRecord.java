package pay.tracker;

/** A pay log record: the page (pmn), the record's name and the session. */
public class LogRecord {
    public final String pmn;
    public final String name;
    public final String se;

    public LogRecord(String pmn, String name, String se) {
        this.pmn = pmn;
        this.name = name;
        this.se = se;
    }
}
