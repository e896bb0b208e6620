package com.bytedance.auto.lite20.personal.utils

import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.util.getSizeFlat
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import java.io.File
import java.util.Locale

private const val TAG = "PersonalCache"

/**
 * The folders the "clear cache" entry empties: the app's internal and external cache folders,
 * where the image loader and the players keep their files.
 */
private fun cacheDirs(): List<File> {
    val context = CubeContext.getApplication()
    return listOfNotNull(context.cacheDir, context.externalCacheDir)
}

/**
 * Bytes held in the cache folders. Reads the disk, so call it off the main thread.
 */
fun getCacheSize(): Long = cacheDirs().sumOf { it.getSizeFlat() }

/**
 * Empties the cache folders, keeping the folders themselves, and the image loader's disk cache.
 * Runs on the calling thread, which must not be the main one.
 */
fun cleanCache() {
    runCatching {
        Glide.get(CubeContext.getApplication()).clearDiskCache()
    }.onFailure {
        CubeLogger.e(TAG, "clear image disk cache error, ${it.message}")
    }
    cacheDirs().forEach { dir ->
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/**
 * Bytes as the settings row shows them: B, KB, MB or GB with one decimal above bytes, e.g.
 * 1536 gives "1.5KB".
 */
fun formatSize(size: Long): String {
    if (size < 1024) {
        return "${size}B"
    }
    val units = arrayOf("KB", "MB", "GB")
    var value = size / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f%s", value, units[unit])
}
