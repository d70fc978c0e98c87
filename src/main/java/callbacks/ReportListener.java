/*
 * Receives a status code with a message, plain messages, and reports that add a detail string.
 */
package callbacks;

public interface ReportListener {
    void onStatus(int code, java.lang.String message);

    void onMessage(java.lang.String message);

    void onReport(int code, java.lang.String message, java.lang.String detail);
}
