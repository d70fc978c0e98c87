package com.didichuxing.pkg.download.log;

/** Stand-in for the download SDK's logger: the host's sink for the SDK's lines. */
public interface Logger {
    void log(String msg, Throwable throwable);
}
