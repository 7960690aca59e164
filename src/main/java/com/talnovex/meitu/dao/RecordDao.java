/*
 * Room DAO whose only operation inserts one RecordEntity row.
 */
package com.talnovex.meitu.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.talnovex.meitu.entitys.RecordEntity;

@Dao
public interface RecordDao {
    @Insert
    void insert(RecordEntity entity);
}
