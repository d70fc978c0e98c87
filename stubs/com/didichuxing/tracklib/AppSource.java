package com.didichuxing.tracklib;

/** Stand-in for the security tracker SDK: which app the session comes from. */
public enum AppSource {
    DIDI_HITCHHIKING
}
