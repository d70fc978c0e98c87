/*
 * Reports a file operation as a start signal, then either a result holding files and bytes, or an
 * exception.
 */
package callbacks;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public interface FileCallback {
    void onStart();
    void onSuccess(@NonNull FileResult result);
    void onFailure(Exception exception);

    public static class FileResult {
        public List<File> files;
        public byte[] data;
    }
}
