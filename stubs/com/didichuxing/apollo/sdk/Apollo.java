package com.didichuxing.apollo.sdk;

import com.didi.sdk.tools.utils.IOUtil;
import com.didichuxing.apollo.sdk.jsbridge.IJson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Apollo remote-toggle SDK: answers each toggle from the app's settings file
 * apollo_toggles.json (src/main/resources, on the class path), or from a value set at run time with
 * {@link #setToggle}, which wins; listeners added with {@link #addToggleStateChangeListener} are told
 * of each such change. An entry reads {"allow": true, "params": {"key": value}}; a toggle
 * that neither names is off, with no params, unless the caller gives another default.
 */
public final class Apollo {

    static final String SETTINGS_FILE = "apollo_toggles.json";

    private static final Map<String, JSONObject> RUNTIME = new ConcurrentHashMap<>();
    private static volatile JSONObject settings;
    private static final List<ToggleStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    /** Told the name of a toggle whose value changed. */
    public interface ToggleStateChangeListener {
        void onChanged(String name);
    }

    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle that no setting names answers allow() with defaultAllow. */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        JSONObject entry = name == null ? null : RUNTIME.get(name);
        if (entry == null && name != null) {
            entry = settings().optJSONObject(name);
        }
        return new Toggle(entry, defaultAllow);
    }

    /** Sets a toggle at run time; params may be null. */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        try {
            JSONObject entry = new JSONObject().put("allow", allow);
            if (params != null) {
                entry.put("params", new JSONObject(params));
            }
            RUNTIME.put(name, entry);
            notifyChanged(name);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Drops the value set at run time, so the settings file answers again. */
    public static void clearToggle(String name) {
        RUNTIME.remove(name);
        notifyChanged(name);
    }

    public static void addToggleStateChangeListener(ToggleStateChangeListener listener) {
        LISTENERS.add(listener);
    }

    private static void notifyChanged(String name) {
        for (ToggleStateChangeListener listener : LISTENERS) {
            listener.onChanged(name);
        }
    }

    private static JSONObject settings() {
        if (settings == null) {
            JSONObject read = new JSONObject();
            try (InputStream in = Apollo.class.getClassLoader().getResourceAsStream(SETTINGS_FILE)) {
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    IOUtil.copy(in, out);
                    read = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                android.util.Log.e("Apollo", "cannot read " + SETTINGS_FILE, e);
            }
            settings = read;
        }
        return settings;
    }

    private static final class Toggle implements IToggle {
        private final JSONObject entry;
        private final boolean allow;

        Toggle(JSONObject entry, boolean defaultAllow) {
            this.entry = entry;
            this.allow = entry == null ? defaultAllow : entry.optBoolean("allow", false);
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            JSONObject params = allow && entry != null ? entry.optJSONObject("params") : null;
            return new Experiment(params == null ? new JSONObject() : params);
        }

        @Override
        public IJson getJson() {
            return entry == null ? null : () -> entry;
        }
    }

    private static final class Experiment implements IExperiment {
        private final JSONObject params;

        Experiment(JSONObject params) {
            this.params = params;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            Object value = key == null ? null : params.opt(key);
            if (value == null || value == JSONObject.NULL) {
                return defaultValue;
            }
            if (defaultValue == null) {
                return (T) value;
            }
            Object converted = convert(value, defaultValue);
            return converted == null ? defaultValue : (T) converted;
        }

        private static Object convert(Object value, Object like) {
            if (like instanceof String) {
                return String.valueOf(value);
            }
            if (like instanceof Boolean) {
                return value instanceof Boolean ? value
                        : value instanceof String ? Boolean.valueOf((String) value) : null;
            }
            Number number = null;
            if (value instanceof Number) {
                number = (Number) value;
            } else if (value instanceof String) {
                try {
                    number = Double.valueOf((String) value);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if (number == null) {
                return like.getClass().isInstance(value) ? value : null;
            }
            if (like instanceof Integer) return number.intValue();
            if (like instanceof Long) return number.longValue();
            if (like instanceof Float) return number.floatValue();
            if (like instanceof Double) return number.doubleValue();
            return like.getClass().isInstance(value) ? value : null;
        }
    }
}
