package com.peltelin.driver.util;

import com.didi.sdk.tools.utils.IOUtil;
import com.didi.sdk.tools.utils.StreamUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers of the driver app, over the tools' {@link IOUtil} and {@link StreamUtils}. */
public final class IoUtils {

    private IoUtils() {
    }

    public static int copy(InputStream in, OutputStream out) throws IOException {
        return IOUtil.copy(in, out);
    }

    public static void closeQuietly(Closeable closeable) {
        StreamUtils.closeQuietly(closeable);
    }
}
