package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.ConnectionBuilder;
import com.anbase.downup.FLog;
import com.anbase.downup.TransConnection;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the transfer library's transfer thread: run() opens the connection with the
 * subclass's headers, lets the subclass transfer, and leaves the outcome in the TransInfo.
 * Interrupting the thread stops the transfer at the next checkStopped().
 */
public abstract class TransThread extends Thread {

    protected final Context context;
    protected final TransInfo info;
    protected final TransRequest request;

    public TransThread(Context context, TransInfo info, TransRequest request) {
        this.context = context;
        this.info = info;
        this.request = request;
    }

    public abstract void addHeaders(Progress progress, ConnectionBuilder connection)
            throws UnsupportedEncodingException;

    public abstract void performTransfer(State state, Progress progress, TransConnection connection)
            throws StopRequestException, IOException, RetryException;

    @Override
    public void run() {
        State state = new State();
        Progress progress = new Progress();
        info.status = TransInfo.STATUS_RUNNING;
        try {
            ConnectionBuilder builder = new ConnectionBuilder(request);
            addHeaders(progress, builder);
            TransConnection connection = builder.build();
            try {
                performTransfer(state, progress, connection);
            } finally {
                connection.disconnect();
            }
            info.status = TransInfo.STATUS_SUCCESS;
        } catch (StopRequestException e) {
            fail(e.code, e.getMessage());
        } catch (IOException | RetryException e) {
            fail(0, String.valueOf(e));
        }
    }

    private void fail(int code, String message) {
        info.errorCode = code;
        info.errorMessage = message;
        info.status = TransInfo.STATUS_FAILED;
        FLog.debug("TransManager", "failed " + request.url + ": " + message);
    }

    public void updateProgress(TransRequest request, Progress progress) {
        info.totalBytes = request.totalBytes;
        info.finishedBytes = request.finishedBytes;
        progress.lastUpdateTime = System.currentTimeMillis();
    }

    public void checkStopped() throws StopRequestException {
        if (isInterrupted()) {
            throw new StopRequestException(0, "stopped");
        }
    }

    /** What one run has done so far. */
    public static class State {
        public boolean gotData;
    }

    /** When progress was last reported. */
    public static class Progress {
        public long lastUpdateTime;
    }

    /** Ends a transfer for good, with a code (the HTTP status where there is one). */
    public static class StopRequestException extends Exception {
        public final int code;

        public StopRequestException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Ends a run that may be tried again. */
    public static class RetryException extends Exception {
        public RetryException(String message) {
            super(message);
        }
    }
}
