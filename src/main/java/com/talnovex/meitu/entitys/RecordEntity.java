/*
 * Room row for the record table holding a creation time, file path, name and type string, each
 * filled through a setter.
 */
package com.talnovex.meitu.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "record")
public class RecordEntity {
    /**
     * Because of autoGenerate, Room assigns a new id on insert to any row whose id is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public long createTime;
    public String path;
    public String name;
    public String type;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
