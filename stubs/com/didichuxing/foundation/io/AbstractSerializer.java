package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the RPC framework's body serializer: turns a call's body parameters into bytes. */
public abstract class AbstractSerializer<T> {
    public abstract InputStream serialize(T obj) throws IOException;

    /** The Content-Type sent with the body unless the call names one. */
    public String contentType() {
        return "application/octet-stream";
    }
}
