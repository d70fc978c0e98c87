package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.io.AbstractSerializer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.FormBody;
import okio.Buffer;

/** Stand-in for the RPC framework's HttpSerializer: body parameters as an HTML form. */
public class HttpSerializer extends AbstractSerializer<Map<String, Object>> {
    @Override
    public InputStream serialize(Map<String, Object> body) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Buffer buffer = new Buffer();
        form.build().writeTo(buffer);
        return new ByteArrayInputStream(buffer.readByteArray());
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded";
    }
}
