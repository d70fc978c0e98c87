package util;

import com.google.gson.Gson;

import java.util.Map;

/** JSON text of the values that a log report carries. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Map<String, Object> values) {
        return GSON.toJson(values);
    }
}
