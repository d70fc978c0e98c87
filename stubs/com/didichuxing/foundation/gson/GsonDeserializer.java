package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.Deserializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/** Stand-in for the RPC framework's GsonDeserializer: parses the reply as JSON of the callback's type. */
public class GsonDeserializer<T> implements Deserializer<T> {
    @Override
    public T deserialize(InputStream in, Type type) throws IOException {
        try {
            return new GsonAdapter().getGson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (RuntimeException e) {
            throw new IOException("bad JSON reply: " + e.getMessage(), e);
        }
    }
}
