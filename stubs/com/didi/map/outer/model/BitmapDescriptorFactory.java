package com.didi.map.outer.model;

import android.graphics.Bitmap;

/** Stand-in for the map SDK: wraps bitmaps as descriptors; the flag asks for a private copy. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return fromBitmap(bitmap, true);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap, boolean copy) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapDescriptor(copy ? bitmap.copy(bitmap.getConfig(), false) : bitmap);
    }
}
