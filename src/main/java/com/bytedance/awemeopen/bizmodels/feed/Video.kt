package com.bytedance.awemeopen.bizmodels.feed

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The video of an item: its play addresses per codec and gear, covers, size and duration.
 */
class Video {
    @SerializedName("play_addr")
    var playAddr: VideoUrlModel? = null

    @SerializedName("play_addr_h264")
    var playAddrH264: VideoUrlModel? = null

    @SerializedName("play_addr_265")
    var playAddrH265: VideoUrlModel? = null

    @SerializedName("play_addr_bytevc1")
    var playAddrBytevc1: VideoUrlModel? = null

    @SerializedName("download_addr")
    var downloadAddr: VideoUrlModel? = null

    @SerializedName("bit_rate")
    var bitRate: List<BitRate>? = null

    @SerializedName("cover")
    var cover: UrlModel? = null

    @SerializedName("origin_cover")
    var originCover: UrlModel? = null

    @SerializedName("dynamic_cover")
    var dynamicCover: UrlModel? = null

    @SerializedName("width")
    var width: Int = 0

    @SerializedName("height")
    var height: Int = 0

    @SerializedName("ratio")
    var ratio: String? = null

    /**
     * Milliseconds.
     */
    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("video_thumbs")
    var videoThumbs: List<JsonElement>? = null

    /**
     * When the CDN urls expire, in seconds since the epoch; 0 when unknown.
     */
    @SerializedName("cdn_url_expired")
    var cdnUrlExpired: Long = 0

    @SerializedName("meta")
    var meta: String? = null

    @SerializedName("need_set_token")
    var isNeedSetCookie: Boolean = false

    /**
     * The duration in milliseconds, as the player reads it.
     */
    val videoLength: Long
        get() = duration.toLong()

    /**
     * The address to play: the h264 one when given, otherwise the default one.
     */
    val properPlayAddr: VideoUrlModel?
        get() = playAddrH264 ?: playAddr

    override fun toString(): String {
        return "Video{width=$width, height=$height, duration=$duration, playAddr=$playAddr}"
    }
}
