package com.ss.android.ugc.playerkit.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The player's file places: the external cache and files directories when the device has them,
 * the app's internal ones otherwise.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static File getCacheDir(Context context) {
        File dir = null;
        try {
            dir = context.getExternalCacheDir();
        } catch (RuntimeException ignored) {
            // No external storage: the internal directory below is used.
        }
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getFilesDir(Context context) {
        File dir = null;
        try {
            dir = context.getExternalFilesDir(null);
        } catch (RuntimeException ignored) {
            // No external storage: the internal directory below is used.
        }
        return dir != null ? dir : context.getFilesDir();
    }

    /** Deletes the directory and everything in it; a missing path is left alone. */
    public static boolean removeDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
