/*
 * Converts between Java maps and lists and org.json objects and arrays in both directions,
 * recursing into nested containers. Each direction copies only String, Integer, Long, Float and
 * Double values plus nested containers. Any other value, such as a Boolean or a JSON null, is
 * dropped without notice. An entry that throws while being copied is skipped, so the result can
 * hold fewer keys or elements than the input.
 */
package feedback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map和Json互转
 */
public class JsonUtils {

    /**
     * Map转JsonObject对象
     */
    public static JSONObject toJsonObject(Map<String, Object> json) {
        JSONObject jsonObject = new JSONObject();
        // A null map throws a NullPointerException here; toJsonString checks for null before
        // calling.
        for (String key : json.keySet()) {
            // The try sits inside the loop, so one failing entry loses only that key. For example,
            // a NaN Double that JSONObject.put rejects is skipped while the other keys are still
            // copied.
            try {
                Object value = json.get(key);

                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    jsonObject.put(key, toJsonObject((Map) value));
                } else if (value instanceof List) {
                    jsonObject.put(key, toJsonArray((List) value));
                }
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    /**
     * Map转JsonString对象
     */
    public static String toJsonString(Map<String, Object> json) {
        // A null map gives an empty string and an empty map gives "{}", so callers can tell the
        // two apart.
        if (json == null) {
            return "";
        }
        if (json.size() == 0) {
            return "{}";
        }
        try {
            return (toJsonObject(json)).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * List转JsonArray对象
     */
    public static JSONArray toJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        // There is no try here, and a null list throws. Skipped values shift later elements down:
        // [1, true, 2] becomes [1, 2].
        for (Object value : list) {
            if (value instanceof String) {
                jsonArray.put(value);
            } else if (value instanceof Integer) {
                jsonArray.put(value);
            } else if (value instanceof Long) {
                jsonArray.put(value);
            } else if (value instanceof Float) {
                jsonArray.put(value);
            } else if (value instanceof Double) {
                jsonArray.put(value);
            } else if (value instanceof Map) {
                jsonArray.put(toJsonObject((Map) value));
            } else if (value instanceof List) {
                jsonArray.put(toJsonArray((List) value));
            }
        }
        return jsonArray;
    }

    /**
     * JsonObject转Map对象
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> json = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // Values arrive as the types org.json stores, so a decimal comes back as a Double
                // and is kept. A Boolean or JSONObject.NULL matches no branch and is left out of
                // the map.
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    json.put(key, value);
                } else if (value instanceof Integer) {
                    json.put(key, value);
                } else if (value instanceof Long) {
                    json.put(key, value);
                } else if (value instanceof Float) {
                    json.put(key, value);
                } else if (value instanceof Double) {
                    json.put(key, value);
                } else if (value instanceof JSONObject) {
                    json.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    json.put(key, toList((JSONArray) value));
                }
            } catch (Exception ignore) {
            }
        }
        return json;
    }

    /**
     * JsonArray转List对象
     */
    public static List<Object> toList(JSONArray jsonArray) {
        // The result is a LinkedList, so indexed access on it walks the list.
        List<Object> result = new LinkedList<>();
        for (int i = 0, l = jsonArray.length(); i < l; i++) {
            try {
                Object value = jsonArray.get(i);
                if (value instanceof String) {
                    result.add(value);
                } else if (value instanceof Integer) {
                    result.add(value);
                } else if (value instanceof Long) {
                    result.add(value);
                } else if (value instanceof Float) {
                    result.add(value);
                } else if (value instanceof Double) {
                    result.add(value);
                } else if (value instanceof JSONObject) {
                    result.add(toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    result.add(toList((JSONArray) value));
                }
            } catch (Exception ignore) {
            }
        }
        return result;
    }
}
