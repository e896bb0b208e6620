/*
 * A mutable record of the last played item's id, progress and duration, plus the chosen play mode.
 * empty() builds a blank record with an empty id, zero progress and duration, and no mode.
 */
package com.bytedance.auto.lite20.uishell.play.advance.medialist

import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

data class LastPlayedMsg(
    /**
     * 上次播放的 itemId
     */
    var itemId: String,
    /**
     * 上次播放到的进度
     */
    var progress: Int,
    /**
     * 上次播放的视频的时长
     */
    var duration: Int,

    /**
     * 上次播放列表选择的播放模式
     * @return EPlayMode  null -> 不支持播放模式
     */
    var selectedPlayMode: EPlayMode?
) {
    companion object {
        fun empty(): LastPlayedMsg {
            return LastPlayedMsg("", 0, 0, null)
        }
    }
}
