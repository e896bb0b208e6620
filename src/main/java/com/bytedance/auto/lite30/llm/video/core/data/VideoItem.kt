/*
 * Describes one video as Gson maps it from JSON, with each property bound to a snake_case key.
 */
package com.bytedance.auto.lite30.llm.video.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave empty strings and a null statistics;
 * VideoFetcherByVideoIds fills in only itemId.
 */
data class VideoItem(
    @Expose
    @SerializedName("title")
    val title: String = "",

    @Expose
    @SerializedName("cover_url")
    val coverUrl: String = "",

    @Expose
    @SerializedName("schema")
    val schema: String = "",

    @Expose
    @SerializedName("source")
    val source: String = "",

    @Expose
    @SerializedName("item_id")
    val itemId: String = "",

    @Expose
    @SerializedName("video_id")
    val videoId: String = "",

    @Expose
    @SerializedName("statistics")
    val statistics: VideoStatistics? = null,
)
