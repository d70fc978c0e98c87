package transferapi;

/** Where the transfer service writes its log. */
public interface TransferLogSink {
    void log(String msg);

    void debug(String msg);
}
