package com.didi.nav.driving.glidewrapper.exception;

/** Stand-in for the navigation Glide wrapper's load failure: why an image did not load. */
public class GlideWrapperException extends Exception {

    public GlideWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
