package com.didi.map.base.bubble;

/** Stand-in for the map SDK: bubble style switch; true selects the newer icon style. */
public final class BubbleConfig {
    public static boolean newStyle;

    private BubbleConfig() {
    }
}
