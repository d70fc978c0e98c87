package com.didi.hawiinav.core.enlarge;

/** Stand-in for the navigation engine SDK: loads enlarged crossing maps. */
public class EnlargeMapLoader {
    /** An enlarged crossing map. */
    public static class EnlargeMap {
    }
}
