/*
 * Stores and reads JSON text files under a "content_cache" folder in the app cache directory, one
 * file per name and suffix. Every save goes through saveText, which creates the folder if needed
 * and writes the supplier's JSON in the default charset. Every read goes through getFile, which
 * rejects missing, unreadable or zero-length files before Gson decodes them. The list and data
 * variants wrap the payload with a save time and version 1, and their loaders drop and delete
 * files whose version differs or that fail to parse. The Maybe wrappers run the load only when
 * subscribed.
 */
package com.bytedance.auto.lite.base.util.cache;

import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Maybe;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Optional;

import com.google.common.io.Files;

public class CacheUtils {
    private static final String TAG = "CacheUtils";

    private static final String CONTENT_CACHE_FILENAME = "content_cache";

    private static String buildName(String name, String suffix) {
        // For example "feed" and "json" give the file name "feed.json".
        return (name + "." + suffix);
    }

    /**
     * 清空文件缓存
     */
    public static boolean clearContentCache() {
        File cacheDir = CubeContext.getApplication().getCacheDir();
        File cachePath = new File(cacheDir, CONTENT_CACHE_FILENAME);
        // A missing folder is created first, so the final delete can still report success; false
        // comes back only when creation fails.
        if (!cachePath.exists()) {
            if (!cachePath.mkdirs()) {
                return false;
            }
        }

        if (cachePath.isDirectory()) {
            File[] files = cachePath.listFiles();
            if (files != null) {
                // Only direct children are deleted and each result is ignored; a non-empty
                // subfolder stays and makes the final delete return false.
                for (File item : files) {
                    item.delete();
                }
            }
        }
        return cachePath.delete();
    }

    public static <T> Maybe<T> getCachedContent(final String name,
            final String suffix,
            final Class<T> tClass) {
        return Maybe.create(
                emitter -> {
                    Optional<T> content = loadContent(name, suffix, tClass);
                    // Completes empty when the file is missing, unreadable, empty,
                    // undecodable or decodes to null.
                    if (content.isPresent()) {
                        emitter.onSuccess(content.get());
                    } else {
                        // Completing empty rather than erroring lets subscribers treat a cache
                        // miss as a normal outcome.
                        emitter.onComplete();
                    }
                });
    }

    public static <T> Maybe<CachedContent<T>> getCachedContentList(final String name,
            final String suffix,
            final Class<T> tClass) {
        return Maybe.create(
                emitter -> {
                    CachedContent<T> contents = loadContentList(name, suffix, tClass);
                    // loadContentList returns an empty wrapper, not null, for a missing or
                    // unparseable file, so those cases emit success; only a version mismatch or a
                    // null Gson result completes empty.
                    if (contents != null) {
                        emitter.onSuccess(contents);
                    } else {
                        emitter.onComplete();
                    }
                });
    }

    private static Optional<File> getFile(final String name, final String suffix) {
        File cacheDir = CubeContext.getApplication().getCacheDir();
        File contentCacheDir = new File(cacheDir, CONTENT_CACHE_FILENAME);
        if (!contentCacheDir.exists()) {
            return Optional.empty();
        }

        File contentFile = new File(contentCacheDir, buildName(name, suffix));
        // The folder and file checks return empty without creating anything, so reads never change
        // the disk.
        if (!contentFile.exists() || !contentFile.canRead()) {
            return Optional.empty();
        }
        // A zero-length file counts as absent instead of being handed to Gson.
        if (contentFile.length() == 0) {
            return Optional.empty();
        }

        return Optional.of(contentFile);
    }

    /**
     * 从缓存中读取数据
     *
     * @param name 缓存名称
     * @return 缓存数据
     */
    public static <T> Optional<T> loadContent(String name, final String suffix, final Class<T> tClass) {
        // Optional.map turns the null returned by a failed or null decode into an empty Optional.
        return getFile(name, suffix).map(file -> {
            try {
                Gson gson = new Gson();
                String json = Files.asCharSource(file, Charset.defaultCharset()).read();
                return gson.fromJson(json, tClass);
            } catch (Exception e) {
                // The file is deleted on failure so the next read misses instead of failing again;
                // a failed delete is only logged.
                if (!file.delete()) {
                    CubeLogger.d(TAG, "loadContentListCache, delete file failed. Path = " + file.getAbsolutePath());
                }
                return null;
            }
        });
    }

    public static <T> CachedData<T> loadContentData(final String name, final String suffix, final Class<T> tClass) {
        CachedData<T> cachedData = new CachedData<>();
        Optional<File> file = getFile(name, suffix);
        if (!file.isPresent()) {
            return cachedData;
        }

        File cacheFile = file.get();
        try {
            Gson gson = new Gson();
            String json = Files.asCharSource(cacheFile, Charset.defaultCharset()).read();
            // The parameterized type lets Gson decode the generic data field as tClass instead of
            // a generic map.
            Type type = TypeToken.getParameterized(CachedData.class, tClass).getType();
            cachedData = gson.fromJson(json, type);
            if (cachedData != null) {
                // Anything other than version 1 is discarded and its file deleted; a file without
                // a version key keeps the default 0 and is dropped too.
                if (cachedData.version != 1) {
                    cachedData = null;
                    cacheFile.delete();
                }
            }
        } catch (Exception e) {
            // On failure the method still returns the initial empty CachedData (version 0, data
            // null), not null.
            e.printStackTrace();
            if (!cacheFile.delete()) {
                CubeLogger.d(TAG, "loadContentData from cache, delete file failed. Path = " + cacheFile.getAbsolutePath());
            }
        }

        return cachedData;
    }

    public static <T> CachedContent<T> loadContentList(final String name, final String suffix, final Class<T> tClass) {
        CachedContent<T> cachedContent = new CachedContent<>();
        Optional<File> file = getFile(name, suffix);
        if (!file.isPresent()) {
            return cachedContent;
        }
        File cacheFile = file.get();
        try {
            Gson gson = new Gson();
            String json = Files.asCharSource(cacheFile, Charset.defaultCharset()).read();
            Type type = TypeToken.getParameterized(CachedContent.class, tClass).getType();
            cachedContent = gson.fromJson(json, type);
            if (cachedContent != null) {
                // Same rule as loadContentData: only version 1 is kept, and a mismatch yields null
                // and deletes the file.
                if (cachedContent.version != 1) {
                    cachedContent = null;
                    cacheFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!cacheFile.delete()) {
                CubeLogger.d(TAG, "loadContentListCache, delete file failed. Path = " + cacheFile.getAbsolutePath());
            }
        }

        return cachedContent;
    }

    /**
     * 保存到数据到缓存中
     *
     * @param name 缓存名称
     * @param data 保存数据
     */

    public static <T> void saveContent(String name, final String suffix, final T data) {
        // The value is written as bare JSON with no time or version wrapper, so it must be read
        // back with loadContent.
        Gson gson = new Gson();
        saveText(name, suffix, () -> {
            return gson.toJson(data);
        });
    }

    public static <T> void saveContentData(final String name, final String suffix, final T data) {
        CachedData<T> contents = new CachedData<>();
        contents.time = System.currentTimeMillis();
        // Version 1 is the only value the loaders accept; the time is wall-clock milliseconds.
        contents.version = 1;
        contents.data = data;

        Gson gson = new Gson();
        saveText(name, suffix, () -> {
            return gson.toJson(contents);
        });
    }

    public static <T> void saveContentList(final String name, final String suffix, final List<T> data) {
        CachedContent<T> contents = new CachedContent<>();
        contents.time = System.currentTimeMillis();
        contents.version = 1;
        contents.contents = data;

        Gson gson = new Gson();
        saveText(name, suffix, () -> {
            return gson.toJson(contents);
        });
    }

    public static <T> void saveText(final String name, final String suffix, final com.google.common.base.Supplier<String> supplier) {
        File cacheDir = CubeContext.getApplication().getCacheDir();
        File contentCacheDir = new File(cacheDir, CONTENT_CACHE_FILENAME);
        if (!contentCacheDir.exists()) {
            if (!contentCacheDir.mkdirs()) {
                CubeLogger.e(TAG, "Create cache file failed.");
                return;
            }
        }

        File contentFile = new File(contentCacheDir, buildName(name, suffix));
        try {
            // The supplier runs here, inside the try, so serialization errors are caught as well;
            // the write replaces any existing file.
            Files.asCharSink(contentFile, Charset.defaultCharset()).write(supplier.get());
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is removed so getFile will not return it later.
            if (!contentFile.delete()) {
                CubeLogger.d(TAG, "saveContentListCache, delete file failed, path = " + contentFile.getAbsolutePath());
            }
        }
    }
}
