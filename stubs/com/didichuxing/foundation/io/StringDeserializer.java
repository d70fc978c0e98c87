package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import okio.Okio;

/** Stand-in for the RPC framework's StringDeserializer: the reply body as UTF-8 text. */
public class StringDeserializer implements Deserializer<String> {
    @Override
    public String deserialize(InputStream in, Type type) throws IOException {
        return Okio.buffer(Okio.source(in)).readUtf8();
    }
}
