// Stand-in for the album picker library's picked item.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;
}
