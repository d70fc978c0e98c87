package image;

import android.graphics.Bitmap;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The part of bmp inside the box (x1, y1)-(x2, y2), cut to the bitmap's bounds. */
    public static Bitmap crop(Bitmap bmp, int x1, int y1, int x2, int y2) {
        int left = Math.max(0, Math.min(x1, x2));
        int top = Math.max(0, Math.min(y1, y2));
        int right = Math.min(bmp.getWidth(), Math.max(x1, x2));
        int bottom = Math.min(bmp.getHeight(), Math.max(y1, y2));
        if (right <= left || bottom <= top) {
            return bmp;
        }
        return Bitmap.createBitmap(bmp, left, top, right - left, bottom - top);
    }
}
