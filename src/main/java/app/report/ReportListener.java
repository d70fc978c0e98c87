/*
 * Callback for an operation that either succeeds or fails, passing no data.
 */
package app.report;

public interface ReportListener {
    void onFailure();

    void onSuccess();
}
