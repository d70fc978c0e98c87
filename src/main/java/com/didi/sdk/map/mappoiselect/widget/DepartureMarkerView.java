package com.didi.sdk.map.mappoiselect.widget;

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
        setVisibility(View.INVISIBLE);
    }

    public void show(final OnFinishListener listener) {
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        animate().alpha(1f).setDuration(SHOW_DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }
}
