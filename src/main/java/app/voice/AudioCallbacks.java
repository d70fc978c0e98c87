/*
 * Callback contracts for audio data that moves in frames of FRAME_SIZE bytes.
 */
package app.voice;

public interface AudioCallbacks {

    interface ResultCallback {
        void onResult(ErrorCallback callback);
    }

    interface ErrorCallback {
        void onError(int code, String info);
    }

    int FRAME_SIZE = 320;

    interface DataCallback {
        void onData(byte[] buffer, int length);
    }

    interface AudioStream {
        /**
         * Interface fields are implicitly static final, so these two arrays are single instances
         * shared by every AudioStream. The references are fixed, but the contents stay writable.
         */
        byte[] inputBuffer = new byte[FRAME_SIZE];
        byte[] outputBuffer = new byte[FRAME_SIZE];

        void setWriteCallback(DataCallback callback);

        void setReadCallback(DataCallback callback);

        void write(byte[] buffer, int length);
    }
}
