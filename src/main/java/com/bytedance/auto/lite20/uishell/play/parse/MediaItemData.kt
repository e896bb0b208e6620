/*
 * One play entry in a video_list, carrying its link expiry and definition as sent in JSON.
 */
package com.bytedance.auto.lite20.uishell.play.parse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MediaItemData(
    @Expose
    @SerializedName("url_expire")
    val urlExpire: Int,

    @Expose
    @SerializedName("definition")
    val definition: String) {}
