/*
 * Holds the options for one playback: its BdpPlayItem renditions, thumbnails, duration and start
 * settings.
 */
package com.bytedance.awemeopen.servicesapi.player

import com.google.gson.JsonElement

class BdpPlayRequest {

    var isSeries: Boolean = false
    var isAudio: Boolean = false
    var resetRenderTarget: Boolean = false
    var videoDuration: Long = 0
    var playItems: List<BdpPlayItem>? = null
    var videoThumbs: List<JsonElement>? = null
    var volumeLoudMeta: String? = null
    var videoModelJson: String? = null
    var isUseSuperResolution: Boolean = true
    var urlExpireTime: Long = 0
    /**
     * Defaults to this instance's hashCode written as a decimal string, taken at construction, so
     * every request has an id even if none is assigned.
     */
    var playId: String = "" + hashCode()
    var audioSystemStream: Int = -1
    var startPlayPosition: Long = 0

    /** 播放速度 */
    var playbackSpeed: Float = 1f

    var isMute: Boolean = false
}
