package com.anbase.downup.trans;

/** Stand-in for the transfer library's transfer state: status, bytes, and the error of a failed one. */
public class TransInfo {

    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;

    public volatile int status = STATUS_PENDING;
    public volatile long totalBytes;
    public volatile long finishedBytes;
    public volatile int errorCode;
    public volatile String errorMessage;
}
