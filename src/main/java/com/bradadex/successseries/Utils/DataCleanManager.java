/*
 * Adds up the bytes in the internal cache and, when external storage is mounted, the external
 * cache, walking each folder recursively.
 */
package com.bradadex.successseries.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DataCleanManager {

    /**
     * The size of the app's internal and external cache folders, formatted by
     * AllUtils.FormetFileSize.
     */
    public static String getTotalCacheSize(Context ct) {
        long size = getFolderSize(ct.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(ct.getExternalCacheDir());
        }
        return AllUtils.FormetFileSize(size);
    }

    private static long getFolderSize(File file) {
        // A null or missing folder counts as 0, and a directory that cannot be listed also adds 0.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
