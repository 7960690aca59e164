/*
 * Reads a whole file into a byte array sized from its length, and returns null on any IOException,
 * such as a missing file.
 */
package com.talnovex.meitu.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BitmapUtil {

    public static byte[] File2byte(File file) {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
