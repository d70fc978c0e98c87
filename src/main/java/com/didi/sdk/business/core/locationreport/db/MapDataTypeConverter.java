/*
 * Converts MapTrackExtraPointData to and from a byte array for Room, encoding with toByteArray and
 * decoding with Wire.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.TypeConverter;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.squareup.wire.Wire;

/**
 * <p>MapTrackExtraPointData与字节数组之间的Room类型转换</p>
 */
public final class MapDataTypeConverter
{
    private MapDataTypeConverter()
    {
    }

    @TypeConverter
    public static MapTrackExtraPointData fromBytes(byte[] mapDataBytes)
    {
        // Null and zero-length arrays both decode to null, which mirrors toBytes writing an empty
        // array for a null object.
        if (mapDataBytes != null && mapDataBytes.length != 0)
        {
            Wire wire = new Wire();
            // Any parse exception is swallowed, so bad bytes read back as a null column instead of
            // failing the query.
            try
            {
                return wire.parseFrom(mapDataBytes, MapTrackExtraPointData.class);
            }
            catch (Exception ignore)
            {
                // 解析失败时返回null
            }
        }
        return null;
    }

    @TypeConverter
    public static byte[] toBytes(MapTrackExtraPointData mapTrackExtraPointData)
    {
        if (mapTrackExtraPointData == null)
        {
            return new byte[0];
        }

        return mapTrackExtraPointData.toByteArray();
    }
}
