/*
 * Pairs a tab label from JSON "name" with a category from "key".
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AudioTab(
    @Expose
    @SerializedName("name")
    val tab: String,
    @Expose
    @SerializedName("key")
    val category: String
)
