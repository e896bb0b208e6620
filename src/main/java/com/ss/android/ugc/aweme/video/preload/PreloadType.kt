/*
 * Names the preload kinds, each tied to a cache directory; Normal and NormalIdle share the Normal
 * directory.
 */
package com.ss.android.ugc.aweme.video.preload

import com.ss.android.ugc.playerkit.model.ExCacheDir

sealed class PreloadType(val dir: ExCacheDir) {
    object Normal : PreloadType(ExCacheDir.Normal)

    object NormalIdle : PreloadType(ExCacheDir.Normal)

    object GHouse : PreloadType(ExCacheDir.GHouse)

    /**
     * Equal only for the same subclass with the same dir instance, so Normal and NormalIdle
     * differ; hashCode uses dir alone.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (javaClass != other?.javaClass) return false
            dir === (other as PreloadType).dir
        }
    }

    override fun hashCode(): Int {
        return dir.hashCode()
    }
}
