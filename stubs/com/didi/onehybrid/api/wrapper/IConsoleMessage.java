package com.didi.onehybrid.api.wrapper;

/** Stand-in for the hybrid web SDK's console message: one line a page wrote to its console. */
public interface IConsoleMessage {

    String message();

    String sourceId();

    int lineNumber();
}
