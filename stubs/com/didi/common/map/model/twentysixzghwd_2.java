package com.didi.common.map.model;

/** Stand-in for the common map SDK: padding of the map's visible area, in pixels. */
public class twentysixzghwd_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public twentysixzghwd_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
