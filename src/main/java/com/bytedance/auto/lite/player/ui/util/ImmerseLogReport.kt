/*
 * Reports analytics events through CubeAppLogger.report2 for resolution and playback-speed
 * switches, filling each event's fields inside the builder lambda. The object keeps no state.
 */
package com.bytedance.auto.lite.player.ui.util

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.getMediaType
import com.ss.ttvideoengine.Resolution

object ImmerseLogReport {
    /**
     * 埋点上报
     *
     * resolution: 播放的分辨率
     */
    fun reportDefinitionChange(itemId: String, resolution: Resolution) {
        CubeAppLogger.report2("resolution_switch") {
            put("group_id", itemId)
            put("resolution", resolution)
        }
    }

    fun reportSpeedChange(item: FeedItemModel, speed: PlaybackSpeed) {
        CubeAppLogger.report2("play_speed_switch") {
            // Audio items report their id under audio_id, and every other media type uses
            // group_id. The key is built as a Pair first so that a single put call covers both
            // cases.
            val itemId = if (item.getMediaType() == MediaType.AUDIO) {
                "audio_id" to item.itemId
            } else {
                "group_id" to item.itemId
            }

            put(itemId.first, itemId.second)
            put("media_type", item.mediaType)
            put("speed_mode", speed.value)
            // For example, a duration of 215 is reported as 215000.
            put("original_duration", item.duration * 1000) //上报的是ms，但是这里都是s，所以*1000
        }
    }
}
