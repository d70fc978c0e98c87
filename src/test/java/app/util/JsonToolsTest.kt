/*
 * Runs under Robolectric to check three things: nested maps and lists survive a trip to a JSON
 * string and back, withExtra overwrites an existing key in place, and CachedDateFormatter formats
 * in the time zone set on it.
 */
package app.util

import cn.JsonUtil
import feedback.JsonUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.CachedDateFormatter
import java.util.TimeZone

/** Map and JSON conversions, and the cached date format. */
@RunWith(RobolectricTestRunner::class)
class JsonToolsTest {

    @Test
    fun mapsAndJsonRoundTrip() {
        val map = mapOf<String, Any>("a" to 1, "b" to listOf<Any>("x", 2), "c" to mapOf<String, Any>("d" to 2.5))
        assertEquals(map, JsonUtils.toMap(JSONObject(JsonUtils.toJsonString(map))))
        val extra = JsonUtil.withExtra(JSONObject("{\"a\":1,\"b\":2}"), "b" to 3)!!
        assertEquals("{\"a\":1,\"b\":3}", extra.toString())
    }

    @Test
    fun cachedFormatterFormatsInItsZone() {
        val formatter = CachedDateFormatter("yyyy-MM-dd HH:mm")
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
        // 3,600,000 ms after the epoch is one hour, so in UTC it prints as 01:00 on the first day.
        assertEquals("1970-01-01 01:00", formatter.format(3_600_000L))
        assertEquals("1970-01-02 00:00", formatter.format(86_400_000L))
    }
}
