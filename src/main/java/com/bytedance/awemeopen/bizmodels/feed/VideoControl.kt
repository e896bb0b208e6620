/*
 * Gson reads what the video allows. An absent flag reads false, and an absent
 * prevent_download_type stays 0.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

/**
 * What may be done with an item's video.
 */
class VideoControl {
    @SerializedName("allow_download")
    var allowDownload: Boolean = false

    @SerializedName("allow_duet")
    var allowDuet: Boolean = false

    @SerializedName("allow_react")
    var allowReact: Boolean = false

    @SerializedName("prevent_download_type")
    var preventDownloadType: Int = 0
}
