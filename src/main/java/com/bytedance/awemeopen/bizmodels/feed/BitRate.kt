package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

/**
 * One quality gear of a video: its bit rate, gear name, codec and play address.
 */
class BitRate {
    @SerializedName("gear_name")
    var gearName: String = ""

    @SerializedName("quality_type")
    var qualityType: Int = 0

    @SerializedName("bit_rate")
    var bitRate: Int = 0

    /**
     * 0 h264, 1 h265, 2 h266.
     */
    @SerializedName("is_h265")
    private var h265: Int = 0

    @SerializedName("play_addr")
    var playAddr: VideoUrlModel? = null

    fun isH265(): Int = h265

    val urlKey: String
        get() = playAddr?.urlKey ?: ""

    fun urlList(): List<String>? = playAddr?.urlList
}
