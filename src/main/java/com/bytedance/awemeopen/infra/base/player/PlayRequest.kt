/*
 * Holds everything needed for one playback: a nullable list of PlayItem variants plus start
 * position, duration, audio-only mode, speed, mute, volume and thumbnail options, each with a
 * default.
 */
package com.bytedance.awemeopen.infra.base.player

import com.google.gson.JsonElement

class PlayRequest(
    var playItems: List<PlayItem>?
) {
    var isUseSuperResolution = true //是否是超分
    var startPlayPosition = 0L //开始播放的进度，0 or 历史进度
    var videoDuration = 0L //毫秒 不是 getDuration 的秒
    /**
     * Without an override, this is the identity hash of this request as text, so it usually
     * differs from one instance to the next.
     */
    var playId: String = hashCode().toString() //标记是当前播放的item id of CellAoFeedContentItem
    var isSeries = false //是否合集
    var isAudio = false //是否是仅听模式

    var videoModelJson: String? = null

    var videoThumbs: List<JsonElement>? = null //视频热点 json
    var urlExpireTime: Long = 0 //客户端提供的 url 失效时间

    var audioSystemStream = -1 //音频的流类型
    var volumeLoudMeta: String? = null //音量均衡信息描述

    /**
     * A value of 1.0 plays at normal speed.
     */
    var playbackSpeed = 1.0f

    var resetRenderTarget = false
    var isMute = false
    var selectPlayItemType = ""

    override fun toString(): String {
        // videoModelJson, isSeries and isMute are left out of this text.
        return "PlayRequest(playItems=$playItems, isUseSuperResolution=$isUseSuperResolution, startPlayPosition=$startPlayPosition, videoDuration=$videoDuration, playId='$playId', isAudio=$isAudio, videoThumbs=$videoThumbs, urlExpireTime=$urlExpireTime, audioSystemStream=$audioSystemStream, volumeLoudMeta=$volumeLoudMeta, playbackSpeed=$playbackSpeed, resetRenderTarget=$resetRenderTarget, selectPlayItemType=$selectPlayItemType)"
    }
}
