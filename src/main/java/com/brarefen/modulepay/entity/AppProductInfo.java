/*
 * Read-only product record filled by Gson from JSON keys that match the field names. Prices are
 * strings, so they are shown exactly as sent.
 */
package com.brarefen.modulepay.entity;

public class AppProductInfo {
    private int id;
    private String name;
    private String price;
    private String original_price;
    private int vip_type;
    private int is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getIs_default() {
        return is_default;
    }
}
