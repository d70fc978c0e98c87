package com.didi.sdk.tools.utils;

import java.io.Closeable;

/** Stream helpers. */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Closes a stream, ignoring null and errors (IOUtil's closeQuietly). */
    public static void closeQuietly(Closeable closeable) {
        IOUtilKt.closeQuietly(closeable);
    }
}
