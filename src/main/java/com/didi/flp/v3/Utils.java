package com.didi.flp.v3;

/** The fused-location state shared by its parts. */
public final class Utils {

    /** The ephemeris file last downloaded in full; empty until one is. */
    public static volatile String sLastSuccessEphemerisFilePath = "";

    private Utils() {
    }
}
