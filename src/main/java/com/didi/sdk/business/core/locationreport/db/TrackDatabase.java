/*
 * Gives the app one shared Room database holding Track rows, with the converters in
 * MapDataTypeConverter registered for its columns. getInstance builds it lazily under
 * double-checked locking, so every caller gets the same instance and, through it, the same
 * trackDao.
 */
package com.didi.sdk.business.core.locationreport.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;


/**
 * <p>轨迹数据库: the Room database that holds the track table</p>
 */
@Database(entities = {Track.class}, version = 1, exportSchema = false)
@TypeConverters({MapDataTypeConverter.class})
public abstract class TrackDatabase extends RoomDatabase
{
    public static final String DB_NAME = "track.db";

    // volatile lets a thread that passes the unlocked null check in getInstance see a fully built
    // instance.
    private static volatile TrackDatabase instance;

    public abstract TrackDao trackDao();

    public static TrackDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (TrackDatabase.class)
            {
                if (instance == null)
                {
                    // The application context is used so that the lifelong singleton does not keep
                    // an Activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), TrackDatabase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }
}
