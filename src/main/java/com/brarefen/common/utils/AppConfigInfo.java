/*
 * Static holders for the app id, name and company, null until assigned.
 */
package com.brarefen.common.utils;

public class AppConfigInfo {
    public static String APPLICATION_ID;
    public static String APP_NAME;
    public static String APP_COMPANY;
}
