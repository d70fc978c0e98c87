package com.didi.hawiinav.core.enlarge;

/** Stand-in for the navigation engine SDK: enlarged crossing pictures. */
public class EnlargeManager {
    /** An enlarged crossing picture. */
    public static class EnlargePicture {
    }
}
