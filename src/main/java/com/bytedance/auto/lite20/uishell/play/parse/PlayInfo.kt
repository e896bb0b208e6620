/*
 * Carries the outcome of resolving playback for one feed item, with its key, start position and
 * trial flag.
 */
package com.bytedance.auto.lite20.uishell.play.parse

import com.bytedance.auto.lite20.uishell.data.FeedItemModel

data class PlayInfo(
    val success: Boolean,
    val errorCode: Int,
    val media: FeedItemModel,
    val key: String,
    var start: Int = 0,
    val isTrails: Boolean = false,
) {
    /**
     * Captured once when the object is built; toString prints this copy.
     */
    private val playType = media.playType
    override fun toString(): String {
        return "PlayInfo:\n" +
                "success: $success\n" +
                "errorCode: $errorCode\n" +
                "media: ${media.title}\n" +
                "type: $playType\n" +
                "start: $start"
    }
}
