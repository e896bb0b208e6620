/*
 * Describes one playable stream variant of a video: its vid, codec, gear name, quality,
 * dimensions, size, bitrate and candidate URLs. Every field can be changed.
 */
package com.bytedance.awemeopen.infra.base.player

class PlayItem(
    var vid: String,
) {
    var isSeries = false
    var accessKey: String? = null
    var codecType: String = ""
    var gearName: String = ""
    var qualityType = 0
    var width = 0
    var height = 0
    var dataSize = 0L
    var bitRate = 0
    /**
     * Takes the vid given at construction; changing vid later does not update urlKey.
     */
    var urlKey: String = vid
    var urlList: List<String>? = null
    var fileHash: String = ""

    companion object {
        /**
         * These are the codecType values the code names; codecType itself is a free string with an
         * empty default.
         */
        const val CODEC_TYPE_264 = "h264"
        const val CODEC_TYPE_265 = "h265"
        const val CODEC_TYPE_266 = "h266"
        const val CODEC_TYPE_AV1 = "av1"
    }

    /**
     * isSeries and accessKey are left out of this text.
     */
    override fun toString(): String {
        return "PlayItem(vid='$vid', codecType='$codecType', gearName='$gearName', qualityType=$qualityType, width=$width, height=$height, dataSize=$dataSize, bitRate=$bitRate, urlKey='$urlKey', urlList=$urlList, fileHash='$fileHash')"
    }
}
