/*
 * Saves a bitmap as a quality-100 JPEG under a folder of the app's external files directory. It
 * can optionally ask the media scanner to index the file. It returns the absolute path, or "" for
 * a null bitmap, a failed compress or an I/O error.
 */
package com.brarefen.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VtbFileUtil {

    public static String getBaseFilePath(Context context, String dir) {
        File file = new File(context.getExternalFilesDir(null), dir);
        // The mkdirs result is ignored; a folder that already exists is fine.
        file.mkdirs();
        return file.getAbsolutePath();
    }

    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dir, String name, boolean notify) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(getBaseFilePath(context, dir), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
        } catch (IOException e) {
            return "";
        }
        if (notify) {
            // The scan broadcast makes the new file visible to gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file.getAbsolutePath();
    }
}
