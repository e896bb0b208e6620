/*
 * Holds a play model whose video_list is parsed into typed entries and takes its link expiry from
 * the first one.
 */
package com.bytedance.auto.lite20.uishell.play.parse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MediaData(
    @Expose
    @SerializedName("video_model")
    val videoModel: String,

    @Expose
    @SerializedName("video_list")
    val videoList: MutableList<MediaItemData>?
    ) {
    /**
     * A null or empty list gives Int.MAX_VALUE.
     */
    val urlExpire: Int
        get() = videoList?.firstOrNull()?.urlExpire ?: Int.MAX_VALUE
}
