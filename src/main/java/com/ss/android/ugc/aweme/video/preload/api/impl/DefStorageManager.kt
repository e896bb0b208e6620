/*
 * Default storage with strategies switched off and the cache kept under the context's cache
 * directory.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import android.content.Context

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager
import com.ss.android.ugc.aweme.video.preload.api.IStorageManager

import java.io.File

object DefStorageManager : IStorageManager {
    override val isStrategyEnabled: Boolean
        get() = false

    /**
     * The strategy argument is ignored. With a null context, File's parent is null, so the result
     * is a relative path made of the VideoCache directory name alone.
     */
    override fun getCacheDir(context: Context?, strategy: IStorageManager.StorageStrategy?):
        File = File(context?.cacheDir, IVideoPreloadManager.Type.VideoCache.cacheDirName)
}
