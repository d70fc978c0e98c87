package com.didi.map.outer.model;

import android.graphics.Bitmap;

/** Stand-in for the map SDK: an image a marker or the compass is drawn with. */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
