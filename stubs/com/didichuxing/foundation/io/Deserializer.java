package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/** Stand-in for the RPC framework's reply deserializer: reads a reply body as the callback's type. */
public interface Deserializer<T> {
    T deserialize(InputStream in, Type type) throws IOException;
}
