/*
 * A countdown driven by MSG_TICK messages on mHandler toward a fixed deadline set by start(). Each
 * message recomputes the time left from that deadline and picks a callback. If a full interval or
 * more is left, it calls onTickSynced. If less than one interval is left, it calls onTick. At or
 * past the deadline, it calls onFinish. The cancelled and running flags are shared between
 * cancel(), start() and the handler under the instance lock. This lets cancel() stop a message
 * that has already been taken from the queue.
 */
package com.peltelin.driver.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {

    public final long millisInFuture;

    public final long countDownInterval;

    /**
     * Absolute deadline on the elapsedRealtime clock; the time left is always derived from it, so
     * late messages do not push the finish time back.
     */
    public long stopTimeInFuture;

    public boolean cancelled = false;

    public boolean running = false;

    public static final int MSG_TICK = 1;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        running = false;
        mHandler.removeMessages(MSG_TICK);
    }

    public final synchronized CountDownTimer start() {
        cancelled = false;
        // With a zero or negative duration, onFinish runs at once inside start() and no message is
        // sent.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return this;
        }
        running = true;

        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is sent without delay, so onTickSynced fires almost immediately with
        // about the full duration.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TICK));
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    public abstract void onTickSynced(long millisUntilFinished);
    public void onTick(long millisUntilFinished) {
    }
    public abstract void onFinish();

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    onTick(millisLeft);
                    // The single last message is timed for the deadline, so the next pass sees
                    // millisLeft of zero or less and finishes.
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTickSynced(millisLeft);
                    // keep ticks aligned to the interval, skipping any that were missed
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    // Example with an interval of 1000 where onTickSynced took 2500: the delay is
                    // -1500, then -500, then 500. The ticks that were missed are skipped, and the
                    // next tick lands on the next interval boundary.
                    while (delay < 0) {
                        delay += countDownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
