/*
 * Holds one shared preference key constant.
 */
package com.brarefen.modulepay.util;

public class Constants {
    public static final String BASE_SP_KEY_VIP = "base_sp_key_vip";
}
