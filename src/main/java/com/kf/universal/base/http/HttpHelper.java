package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

public class HttpHelper {

    private final Gson gson = new Gson();

    /**
     * The params with the model's fields added after them, so a model field replaces a param of the
     * same name. Text, numbers and booleans keep their value; objects and lists go as JSON text.
     */
    public Map<String, Object> mergeParams(Map<String, String> params, Object model) {
        Map<String, Object> merged = new HashMap<>(params);
        if (model == null) {
            return merged;
        }
        JsonElement tree = gson.toJsonTree(model);
        if (!tree.isJsonObject()) {
            return merged;
        }
        for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) {
                continue;
            }
            if (v.isJsonPrimitive()) {
                JsonPrimitive p = v.getAsJsonPrimitive();
                merged.put(e.getKey(), p.isString() ? p.getAsString() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsNumber());
            } else {
                merged.put(e.getKey(), v.toString());
            }
        }
        return merged;
    }
}
