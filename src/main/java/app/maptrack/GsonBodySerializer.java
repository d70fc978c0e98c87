/*
 * Turns an object into a request body stream by converting it to a Gson tree and joining its
 * top-level field values, with no keys or separators.
 */
package app.maptrack;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.io.AbstractSerializer;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class GsonBodySerializer extends AbstractSerializer<Object> {

    // concatenates the JSON values of the object's top-level fields
    @Override
    public InputStream serialize(Object obj) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : new GsonAdapter().getGson().toJsonTree(obj).getAsJsonObject().entrySet()) {
            sb.append(entry.getValue().toString());
        }
        // The bytes use the platform default charset. For example, fields name "x" and n 2 give
        // the text "x"2, and string values keep their JSON quotes.
        return new ByteArrayInputStream(sb.toString().getBytes());
    }
}
