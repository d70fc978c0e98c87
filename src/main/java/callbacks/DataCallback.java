/*
 * Delivers a byte payload on success, or a Throwable on failure.
 */
package callbacks;

import androidx.annotation.NonNull;

public interface DataCallback {
    void onData(@NonNull DataPayload payload);
    void onError(Throwable error);

    public static class DataPayload {
        public byte[] bytes;
    }
}
