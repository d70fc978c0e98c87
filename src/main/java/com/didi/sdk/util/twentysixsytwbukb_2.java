package com.didi.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

/** Bitmap helpers. */
public class twentysixsytwbukb_2 {
    /**
     * The bitmap drawn into width x height: CENTER_CROP fills it keeping the aspect (cutting the
     * overflow), other types stretch it. With recycle, the source is recycled when a new one is made.
     */
    public static Bitmap twentysixsvkipbkxw(Bitmap src, float width, float height, ImageView.ScaleType scaleType, boolean recycle) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        float sx = w / (float) src.getWidth();
        float sy = h / (float) src.getHeight();
        Matrix matrix = new Matrix();
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale = Math.max(sx, sy);
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - src.getWidth() * scale) / 2f, (h - src.getHeight() * scale) / 2f);
        } else {
            matrix.setScale(sx, sy);
        }
        Bitmap out = Bitmap.createBitmap(w, h, src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }
}
