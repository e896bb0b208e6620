/*
 * A tab's label and category come from JSON; plid is mutable and, lacking SerializedName, maps to
 * the key plid.
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tab(
    @Expose
    @SerializedName("category_label")
    val tab: String,
    @Expose
    @SerializedName("category")
    val category: String,
    @Expose
    var plid: String = ""
)
