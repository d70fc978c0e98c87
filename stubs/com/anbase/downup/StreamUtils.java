package com.anbase.downup;

import com.didi.sdk.tools.utils.IOUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the transfer library's stream helpers. */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String readString(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            IOUtil.copy(input, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
