/*
 * Holds a minimal playback resume point: the index in a media list, the position within that item,
 * an optional specific media id and the list itself.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList

/**
 * 播放断点, 保留了一个最基础的播放断点信息
 */
data class PlayBreakPoint(
    val playIndex: Int = 0,
    val playPosition: Int = 0,
    val specificMediaId: String? = null,
    val mediaList: IMediaList?
) {
    /**
     * The text shows the index, the position and the media list, but not specificMediaId.
     */
    override fun toString(): String {
        return "PlayBreakPoint:" +
                "\n\tplayIndex: $playIndex" +
                "\n\tplayPosition: $playPosition" +
                "\n\tmediaList: $mediaList"
    }
}
