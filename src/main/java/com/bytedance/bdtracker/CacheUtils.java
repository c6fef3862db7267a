/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. The size is the byte count summed over every file in both trees, formatted for
 * display.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // The external cache directory can be null when external storage is unavailable; sizeOf
        // counts a null or missing file as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteIn(context.getCacheDir());
        deleteIn(context.getExternalCacheDir());
    }

    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Empties the directory but leaves the directory itself in place; a null argument or a plain
     * file does nothing.
     */
    public static void deleteIn(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Children are emptied before being deleted, because a directory that still holds
            // files cannot be deleted.
            deleteIn(child);
            child.delete();
        }
    }
}
