/*
 * Maps a source id to a video path string, tests local paths, and reports whether it is enabled.
 */
package com.ss.android.ugc.aweme.video.preload.api


interface ICacheHelper {
    fun getVideoPath(sourceId: String?): String

    fun hitLocal(localPath: String?): Boolean

    fun isEnabled(): Boolean

}
