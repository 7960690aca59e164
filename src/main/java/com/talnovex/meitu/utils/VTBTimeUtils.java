/*
 * Current time in epoch milliseconds, which CameraActivity uses for both record times and file
 * names.
 */
package com.talnovex.meitu.utils;

public class VTBTimeUtils {
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
