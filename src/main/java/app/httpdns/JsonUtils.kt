/*
 * Wraps Gson for turning JSON into maps and lists, returning an empty collection when parsing
 * throws. A helper formats a string set for logs, truncated to a given count.
 */
package app.httpdns

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal object JsonUtils {
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJsonMap(string: String?): HashMap<String, T> {
        // An empty string is passed to Gson as null.
        val realJsonInfo = if (TextUtils.isEmpty(string)) null else string
        return try {
            val gson = Gson()
            val type = object : TypeToken<HashMap<String?, T?>?>() {}.type
            gson.fromJson(realJsonInfo, type)
        } catch (e: Exception) {
            HashMap()
        }
    }

    @JvmStatic
    fun jsonToMap(json: String): HashMap<String, Any> = fromJsonMap(json)

    @JvmStatic
    fun Set<String>.printMost(num: Int): String {
        // Up to num elements print whole; otherwise the first num are printed plus the total, e.g.
        // num 2 with 3 entries prints two entries and the count 3.
        return if (size <= num) {
            gson.toJson(this)
        } else {
            "top$num=${gson.toJson(toList().subList(0, num))} ... 共${size}个"
        }
    }


    @JvmStatic
    fun <T> fromJsonList(string: String?, type: Type): List<T> {
        val realJsonInfo = if (TextUtils.isEmpty(string)) null else string
        return try {
            val gson = Gson()
            gson.fromJson(realJsonInfo, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

}
