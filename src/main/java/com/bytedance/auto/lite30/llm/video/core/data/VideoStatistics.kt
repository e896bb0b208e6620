/*
 * Per-video counters read from JSON; likeCount is 0 when like_count is absent.
 */
package com.bytedance.auto.lite30.llm.video.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoStatistics(
    @Expose
    @SerializedName("like_count")
    val likeCount: Int = 0,
)
