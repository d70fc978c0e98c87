package com.didi.drouter.router;

/** Stand-in for the DRouter SDK's route request: one request for a page path. */
public class twentysixotyty {

    private final String path;

    private twentysixotyty(String path) {
        this.path = path;
    }

    /** A request for the page at path. */
    public static twentysixotyty n(String path) {
        return new twentysixotyty(path);
    }

    public String getPath() {
        return path;
    }
}
