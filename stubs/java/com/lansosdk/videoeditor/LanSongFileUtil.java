// Stand-in for the video SDK's folder helper: keeps the editor's output folders.
package com.lansosdk.videoeditor;

import android.content.Context;

import java.io.File;

public class LanSongFileUtil {
    public static String DEFAULT_DIR_BASE;
    private static String fileDir;

    public static void setDEFAULT_DIR(Context context) {
        DEFAULT_DIR_BASE = context.getFilesDir() + "/lansongBox/";
    }

    public static void setFileDir(String dir) {
        new File(dir).mkdirs();
        fileDir = dir;
    }

    public static String getFileDir() {
        return fileDir;
    }
}
