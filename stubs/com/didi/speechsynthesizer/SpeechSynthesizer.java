package com.didi.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.speechsynthesizer.publicutility.SpeechError;

/**
 * Stand-in for the speech SDK's text-to-speech engine, which can't be had: speak() runs a task's
 * whole lifecycle on the main thread (working, one block of 16 kHz silence per character as the
 * synthesized and spoken audio, finish), without a voice. A new speak() or cancel() ends the task
 * that runs with onCancel to that task's listener; empty text ends with onError.
 */
public class SpeechSynthesizer {

    /** Bytes of audio per character: 200 ms of 16 kHz 16-bit mono. */
    static final int BYTES_PER_CHAR = 6400;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    /** The running task (its token) and its listener. */
    private Object running;
    private SpeechSynthesizerListener runningListener;

    public SpeechSynthesizer(Context context) {
    }

    public void setListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /** Starts speaking text; 0 when taken. */
    public synchronized int speak(String text) {
        cancel();
        final Object task = new Object();
        final SpeechSynthesizerListener l = listener;
        running = task;
        runningListener = l;
        handler.post(() -> {
            if (!isRunning(task)) {
                return;
            }
            if (text == null || text.isEmpty()) {
                finish(task);
                l.onError(this, new SpeechError(SpeechError.ERROR_EMPTY_TEXT, "empty text"));
                return;
            }
            l.onStartWorking(this);
            l.onSpeechStart(this);
            for (int i = 0; i < text.length() && isRunning(task); i++) {
                byte[] audio = new byte[BYTES_PER_CHAR];
                l.onNewDataArrive(this, audio, i == text.length() - 1);
                l.onSpeechProgressChanged(this, audio, audio.length);
            }
            if (finish(task)) {
                l.onSynthesizeFinish(this);
                l.onSpeechFinish(this);
            }
        });
        return 0;
    }

    /** Ends the running task with onCancel. */
    public synchronized void cancel() {
        SpeechSynthesizerListener l = runningListener;
        if (running != null) {
            running = null;
            runningListener = null;
            if (l != null) {
                l.onCancel(this);
            }
        }
    }

    private synchronized boolean isRunning(Object task) {
        return running == task;
    }

    private synchronized boolean finish(Object task) {
        if (running != task) {
            return false;
        }
        running = null;
        runningListener = null;
        return true;
    }
}
