package com.didi.common.map.model;

import android.graphics.Bitmap;

/** Stand-in for the common map SDK: an image a marker is drawn with. */
public class BitmapDescriptor {
    public final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
