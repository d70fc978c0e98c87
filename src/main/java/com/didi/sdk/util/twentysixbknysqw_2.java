package com.didi.sdk.util;

/** Text checks. */
public class twentysixbknysqw_2 {
    /** True for null or empty text. */
    public static boolean twentysixackcq(String text) {
        return text == null || text.isEmpty();
    }
}
