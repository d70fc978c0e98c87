package com.kf.universal.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** The object the JSON text describes, or null when the text is no such object. */
    public static <T> T objectFromJson(String json, Class<T> c) {
        try {
            return GSON.fromJson(json, c);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
