/*
 * Resolves external storage paths and makes sure directories exist; errors thrown along the way
 * are reported through CubeNpth and are not propagated. getSDCardCachePath builds
 * sdcard/Android/data/package/cache/ from getSDCardPath, which falls back to /sdcard when storage
 * is not mounted or the lookup fails, and then creates that directory. The mounted check reads the
 * storage state through a five-second cache held in two volatile static fields.
 */
package com.bytedance.auto.lite.launch.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.auto.lite.infra.core.npth.CubeNpth;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority;

import java.io.File;

public final class EnvironmentUtils {
    private EnvironmentUtils() {}

    private static final String TAG = "EnvironmentUtils";

    private static final String ANDROID_DATA_PACKAGE_PATH = "/Android/data/";

    /**
     * 获取应用的sdcard cache目录
     * /sdcard/Android/data/包名/cache/
     */
    public static String getSDCardCachePath(Context context) {
        // getAbsolutePath has no trailing slash, so the slashes join correctly: for sdcard
        // /storage/emulated/0 and package com.example.app, the result is
        // /storage/emulated/0/Android/data/com.example.app/cache/.
        String path = getSDCardPath() + ANDROID_DATA_PACKAGE_PATH + context.getPackageName() + "/cache/";
        // The path is returned whether or not the directory could be created.
        ensureDir(path);
        return path;
    }

    /**
     * 获取sdcard路径
     * /sdcard/
     */
    public static String getSDCardPath() {
        return getSDCard().getAbsolutePath();
    }

    public static File getSDCard() {
        File sdCard = null;
        // Environment is queried only when the cached state reads as mounted.
        if (isExternalStorageWritable()) {
            try {
                sdCard = Environment.getExternalStorageDirectory();
            } catch (Throwable e) {
                CubeNpth.reportCustomException(
                    ExceptionPriority.p2,
                    ExceptionBusinessType.Base,
                    "getSDCard",
                    "",
                    e
                );
            }
        }

        // Reached when storage is not mounted, the query threw, or it returned null. File
        // normalizes the path, so getAbsolutePath then gives /sdcard.
        if (sdCard == null) {
            sdCard = new File("/sdcard/");
        }

        return sdCard;
    }

    public static boolean isExternalStorageWritable() {
        // Compares with the literal mounted, so a read-only state such as mounted_ro counts as not
        // writable.
        return "mounted".equals(safeGetExternalStorageState());
    }

    private static volatile String sLastExternalStorageState;
    private static volatile long sLastGetExternalStorageStateTime = -1L;
    /**
     * Cache lifetime in milliseconds.
     */
    private static final int THRESHOLD_TIME = 5000; // 缓存5s

    public static String safeGetExternalStorageState() {
        // A cache hit needs a non-empty stored state that is less than 5000 ms old. For example, a
        // state stored at t=0 is reused at t=4999 and queried again at t=5000.
        if (!TextUtils.isEmpty(sLastExternalStorageState)
                && System.currentTimeMillis() - sLastGetExternalStorageStateTime < THRESHOLD_TIME) {
            return sLastExternalStorageState;
        }
        try {
            // The timestamp is set before the query. If the query throws, the older non-empty
            // state is served from the cache for the next five seconds.
            sLastGetExternalStorageStateTime = System.currentTimeMillis();
            sLastExternalStorageState = Environment.getExternalStorageState();
            return sLastExternalStorageState;
        } catch (Throwable e) {
            CubeNpth.reportCustomException(
                    ExceptionPriority.p2,
                    ExceptionBusinessType.Base,
                    "safeGetExternalStorageState",
                    "",
                    e
            );
            // The empty string is never stored, and it makes isExternalStorageWritable false.
            return "";
        }
    }

    public static void ensureDir(String path) {
        // A null or empty path is silently ignored.
        if (!TextUtils.isEmpty(path)) {
            File dir = new File(path);
            ensureDir(dir);
        }
    }

    public static void ensureDir(File dir) {
        if (dir != null) {
            if (!dir.exists()) {
                try {
                    // mkdirs also creates any missing parent directories; only a thrown error is
                    // reported below.
                    dir.mkdirs();
                } catch (Throwable e) {
                    CubeNpth.reportCustomException(
                        ExceptionPriority.p2,
                        ExceptionBusinessType.Base,
                        "ensureDir",
                        "make dirs exception",
                        e
                    );
                }
            }

        }
    }
}
