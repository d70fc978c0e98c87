package serialization;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.io.AbstractSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the RPC framework's JSON serializer: body parameters as one JSON object. */
public class JsonSerializer extends AbstractSerializer<Object> {
    @Override
    public InputStream serialize(Object body) {
        return new ByteArrayInputStream(new GsonAdapter().getGson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String contentType() {
        return "application/json";
    }
}
