package com.didi.sdk.tools.utils;

import android.os.CountDownTimer;

/**
 * A countdown on the creating thread's looper: onTick each interval, onFinish at the end; start()
 * again from onFinish makes it periodic (Android's CountDownTimer).
 */
public abstract class SimpleCountDownTimer extends CountDownTimer {

    public SimpleCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
