/*
 * Wraps the nullable MediaCheckItem list that Gson reads from the list key.
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MediaCheckStatus (
    @Expose
    @SerializedName("list")
    val list: List<MediaCheckItem>?
)
