/*
 * Static JSON helpers: one turns a JSONObject into text, and the other builds a new object with
 * one extra key added.
 */
package cn

import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }

        @JvmStatic
        fun withExtra(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            // Any exception thrown while copying or adding makes the whole result null instead of
            // propagating.
            return runCatching {
                JSONObject().apply {
                    src?.keys()?.forEach { key ->
                        put(key, src.opt(key))
                    }
                    // This is written after the copied keys, so it overrides a key of the same
                    // name from src; a null value removes that key instead.
                    put(extras.first, extras.second)
                }
            }.getOrNull()
        }
    }
}
