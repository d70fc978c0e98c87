/*
 * Holds drawing state for a scan overlay tied to a capture activity: an antialiased, round-capped
 * paint whose stroke width comes from screen density, plus visible, paused and started flags.
 * setVisible, start and stop change these flags, and start records the wall-clock time of the
 * first start.
 */
package app.scanoverlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class ScanPainter {
    public static final float HALF_SCALE = 0.5f;
    public final CaptureExtendActivity activity;
    public final Paint paint = new Paint();
    public long startTimeMillis;
    public boolean started;
    public boolean visible;
    public boolean paused;
    public final float strokeWidth;
    public final float density;

    public ScanPainter(CaptureExtendActivity activity2) {
        this.activity = activity2;
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // Density 1.5 gives 1.5 + 0.5 = 2.0, stored as 2; density 0.75 gives 1.25, stored as 1.
        this.density = getContext().getResources().getDisplayMetrics().density;
        // One density-independent pixel, rounded to the nearest whole pixel
        this.strokeWidth = (int) ((this.density * 1.0f) + HALF_SCALE);
        // Density 2.0 gives a stroke of 2; the sum is truncated to a whole pixel.
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    public final Context getContext() {
        return this.activity;
    }

    public void setVisible(boolean visible2) {
        // Visible only when requested and the activity check returns false; every other case also
        // clears paused.
        if (visible2 && !this.activity.w2().p()) {
            this.visible = true;
            return;
        }
        this.visible = false;
        this.paused = false;
    }

    public void start(boolean checkingQrCode) {
        // Repeated calls while started keep the first timestamp; stop resets it to 0, so the next
        // start records a fresh time.
        if (checkingQrCode && !this.started) {
            this.started = true;
            this.startTimeMillis = System.currentTimeMillis();
        }
    }

    public void stop() {
        if (this.started) {
            this.started = false;
            this.startTimeMillis = 0;
        }
    }

    public void reset() {
    }

    public void drawOverlay(Canvas canvas) {
    }

    public final void drawFrame(Canvas canvas, long elapsedTimeMillis) {
    }
}
