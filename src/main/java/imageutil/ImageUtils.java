package imageutil;

import android.graphics.Bitmap;

/** Image helpers for map icons. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The bitmap in ARGB_8888, the format the map draws; a bitmap already in it is returned as is. */
    public static Bitmap convert(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
