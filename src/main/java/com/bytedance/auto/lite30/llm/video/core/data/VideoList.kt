/*
 * Wraps the JSON "list" array; the property is nullable, so readers fall back with ?: emptyList().
 */
package com.bytedance.auto.lite30.llm.video.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoList(
    @Expose
    @SerializedName("list")
    val list: List<VideoItem>? = emptyList()
)
