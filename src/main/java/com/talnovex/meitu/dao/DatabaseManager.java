/*
 * Room database holding the record table, opened lazily as a process-wide singleton named
 * record.db, that hands out its RecordDao.
 */
package com.talnovex.meitu.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talnovex.meitu.entitys.RecordEntity;

@Database(entities = RecordEntity.class, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    /**
     * Synchronized so that racing first calls build one instance; the application context keeps
     * the caller's activity from being held.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "record.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();
}
