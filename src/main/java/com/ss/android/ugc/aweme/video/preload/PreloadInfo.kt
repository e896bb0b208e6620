/*
 * Records a file size and its cached bytes; complete only for a positive, fully cached size.
 */
package com.ss.android.ugc.aweme.video.preload

data class PreloadInfo(val fileSize: Long, val hasCacheSize: Long) {

    val isComplete: Boolean
        get() = fileSize > 0 && fileSize == hasCacheSize
}
