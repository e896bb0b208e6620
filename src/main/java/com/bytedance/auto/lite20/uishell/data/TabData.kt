/*
 * Wraps a list of any item type read from the JSON key list.
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TabData<T>(
    @Expose
    @SerializedName("list")
    val list: List<T>
)
