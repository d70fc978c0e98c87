/*
 * Parses a JSON string into an object of the given class, using a new Gson for each call.
 */
package app.common;

import com.google.gson.Gson;

/**
 * Json工具类
 */
public class JsonUtils {

    public static <T> T fromJson2(String json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }
}
