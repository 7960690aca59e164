/*
 * Read-only result holding an image URL and a Base64 image string.
 */
package com.talnovex.meitu.entitys;

public class XiuFuDataEntity {
    private String imageUrl;
    private String imageBase64;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageBase64() {
        return imageBase64;
    }
}
