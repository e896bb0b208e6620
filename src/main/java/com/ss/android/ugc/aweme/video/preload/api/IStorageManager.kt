package com.ss.android.ugc.aweme.video.preload.api

import android.content.Context
import java.io.File

/**
 * Where the preloader keeps its cache files.
 */
interface IStorageManager {
    val isStrategyEnabled: Boolean

    fun getCacheDir(context: Context?, strategy: StorageStrategy?): File

    /** How the cache dir is chosen when the storage strategy is enabled. */
    enum class StorageStrategy
}
