/*
 * Groups the small interfaces of an audio recording pipeline as nested types: byte writers and
 * consumers, registries that attach Pcm16k sources and listeners, a record file target, and
 * start/stop control.
 */
package recorder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface Recorder {

    public interface BytesConsumer {
        /**
         * The consumer is handed a BytesWriter to push into, rather than returning bytes itself.
         */
        void setWriter(BytesWriter bytesWriter);
    }

    public interface BytesWriter {
        /**
         * length counts the valid bytes from the start of data, which can be fewer than
         * data.length.
         */
        void write(byte[] data, int length);
    }

    public interface ProviderRegistry {
        void addSource(Pcm16kSource pcm16kSource);
        void removeSource(Pcm16kSource pcm16kSource);
    }

    public interface Pcm16kSource {
        void onPcm16kFeed(byte[] data, int length);
        void setPcm16kProvider(ProviderRegistry providerRegistry);
    }

    public interface FileSink {
        void release();
        void setTarget(RecordFile recordFile);
    }

    public interface FileWriter {
        void writeFile(File file);
    }

    public interface ListenerRegistry {
        void addListener(Pcm16kListener pcm16kListener);
        void removeListener(Pcm16kListener pcm16kListener);
    }

    public interface Pcm16kListener {
        void onPcm16k(byte[] data, int length);
    }

    /**
     * file() may be null until a file is set, newFile() is declared non-null, and validate accepts
     * a null file.
     */
    public interface RecordFile extends FileWriter {
        @Nullable
        File file();

        @NonNull
        File newFile();

        void setFile(File file);
        boolean validate(@Nullable File file);
    }

    public interface RecorderCallback {
        void onReady(RecognizerCallbacks.Status status);
    }

    public interface RecorderControl {
        boolean isRecording();
        void start();
        void stop();
    }
}
