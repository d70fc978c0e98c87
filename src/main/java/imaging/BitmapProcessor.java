package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/** Readies a bitmap for lossy (JPEG) encoding. */
public final class BitmapProcessor {

    private BitmapProcessor() {
    }

    /**
     * JPEG keeps no alpha, so transparent pixels are laid on white rather than turning black; an
     * opaque bitmap comes back as it is. The quality is the one the caller will encode with.
     */
    public static Bitmap process(Bitmap bitmap, int quality) {
        if (bitmap == null || !bitmap.hasAlpha()) {
            return bitmap;
        }
        Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        bitmap.recycle();
        return opaque;
    }
}
