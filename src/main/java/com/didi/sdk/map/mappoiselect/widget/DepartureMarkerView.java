/*
 * A marker view that starts hidden and, on show, fades from transparent to opaque over 200 ms,
 * then tells the caller through OnFinishListener.
 */
package com.didi.sdk.map.mappoiselect.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The departure marker drawn over the map's centre; it fades in when shown. */
public class DepartureMarkerView extends FrameLayout {
    public static final long SHOW_DURATION_MS = 200;

    /** Told when the marker has finished showing. */
    public interface OnFinishListener {
        void onFinish();
    }

    public DepartureMarkerView(Context context) {
        super(context);
        // INVISIBLE keeps the view's place in layout while it waits for show.
        setVisibility(View.INVISIBLE);
    }

    public void show(final OnFinishListener listener) {
        // Alpha is reset to 0 first, so every show fades in from fully transparent, even when the
        // view is already visible.
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, View.ALPHA, 1f).setDuration(SHOW_DURATION_MS);
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null listener is allowed. onAnimationEnd also runs when the animation is
                // cancelled, so the listener hears of that case too.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        fadeIn.start();
    }
}
