/*
 * Room type converters that store lists of IpRecord, lists of strings and string-keyed maps as
 * JSON text columns and read them back. Each encoder serialises with a new Gson instance, and
 * orEmpty turns a null value into an empty string instead of a null column. Each decoder passes a
 * TypeToken-derived type to JsonUtils and returns an empty collection when the column is null. The
 * functions sit in the companion object as JvmStatic so Room can call them as static methods.
 */
package app.converter

import androidx.room.TypeConverter
import app.httpdns.JsonUtils
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RoomTypeConverters {

    companion object {

        @TypeConverter
        @JvmStatic
        fun ipRecordsToJson(records: List<IpRecord>?) = records?.let { Gson().toJson(it) }.orEmpty()

        @TypeConverter
        @JvmStatic
        fun jsonToIpRecords(json: String?): List<IpRecord> {
            // The anonymous TypeToken subclass keeps the generic argument List<IpRecord> at
            // runtime, which type erasure would otherwise drop.
            val type: Type = object : TypeToken<List<IpRecord>>() {}.type
            return json?.let { JsonUtils.fromJsonList<IpRecord>(it, type) } ?: ArrayList()
        }

        @TypeConverter
        @JvmStatic
        fun stringListToJson(strings: List<String>?) =
            strings?.let { Gson().toJson(it) }.orEmpty()

        @TypeConverter
        @JvmStatic
        fun jsonToStringList(json: String?): List<String> {
            val type: Type = object : TypeToken<List<String>>() {}.type
            return json?.let { JsonUtils.fromJsonList<String>(it, type) } ?: ArrayList()
        }

        @TypeConverter
        @JvmStatic
        fun mapToJson(map: Map<String, Any?>?) = map?.let { Gson().toJson(it) }.orEmpty()

        @TypeConverter
        @JvmStatic
        fun jsonToMap(json: String?): HashMap<String, Any> = json?.let { JsonUtils.jsonToMap(it) } ?: HashMap()
    }
}
