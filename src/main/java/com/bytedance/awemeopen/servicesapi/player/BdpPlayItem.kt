/*
 * Holds the details of one playable rendition of a video: its resolution, bitrate, codec and URLs.
 * The companion's strings are the codec names used for codecType.
 */
package com.bytedance.awemeopen.servicesapi.player

class BdpPlayItem(var vid: String) {
    companion object {
        const val CODEC_TYPE_264 = "h264"
        const val CODEC_TYPE_265 = "h265"
        const val CODEC_TYPE_266 = "h266"
        const val CODEC_TYPE_AV1 = "av1"
    }

    var qualityType: Int = 0
    var height: Int = 0
    var width: Int = 0
    var bitRate: Int = 0
    var gearName: String = ""
    var codecType: String = ""
    var urlList: List<String>? = null
    var dataSize: Long = 0
    /**
     * Defaults to the constructor's vid, which is read once when the object is created.
     */
    var urlKey: String = vid
    var fileHash: String = ""
    var accessKey: String? = null
}
