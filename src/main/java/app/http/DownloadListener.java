/*
 * Receives a download's outcome, success or failure, plus int progress updates.
 */
package app.http;

public interface DownloadListener {
    void onSuccess();
    void onFailure();
    void onProgress(int current);
}
