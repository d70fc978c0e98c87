package com.didichuxing.tracklib;

/** Stand-in for the security tracker SDK: extra data the host hands with a session update. */
public class ExtraData {
    private final String data;

    public ExtraData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
