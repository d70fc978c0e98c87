/*
 * Turns encoded image bytes into a downsized JPEG file. compressToFile decodes the bytes and
 * forces any bitmap larger than 1080×720 in area to exactly 1080×720 or 720×1080. It then runs the
 * bitmap through BitmapProcessor with the caller's quality and writes the JPEG encoding at that
 * quality into the given file. The finally block closes both streams and recycles the last bitmap.
 */
package transfer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imaging.BitmapProcessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public static final int LONG_SIDE = 1080;
    public static final int SHORT_SIDE = 720;

    /**
     * Returns the file once the whole image is written; an image that does not decode, or a
     * failed write, is printed and gives null.
     */
    public static File compressToFile(Context context, byte[] imgData, int quality, File file) {
        FileOutputStream os = null;
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = null;
        try {
            // The file is opened before decoding. An image that fails to decode therefore still
            // leaves the file created or truncated, and the null bitmap fails at getWidth, which
            // leads to the null return.
            os = new FileOutputStream(file);
            bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // 如果大于 1080*720 则缩放到固定尺寸
            if (w * h > LONG_SIDE * SHORT_SIDE) {
                int w1, h1;
                Bitmap tmp;
                // Square images take the landscape branch.
                if (w >= h) {
                    // 横屏
                    w1 = LONG_SIDE;
                    h1 = SHORT_SIDE;
                } else {
                    // 竖屏
                    w1 = SHORT_SIDE;
                    h1 = LONG_SIDE;
                }
                // 缩放
                tmp = Bitmap.createScaledBitmap(bitmap, w1, h1, false);
                // createScaledBitmap can return its source unchanged, so the source is recycled
                // only when a distinct bitmap replaced it.
                if (tmp != null && tmp != bitmap) {
                    bitmap.recycle();
                    bitmap = tmp;
                }
            }

            bitmap = BitmapProcessor.process(bitmap, quality);

            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            os.write(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return.
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                try {
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
