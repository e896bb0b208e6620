package com.bytedance.auto.lite20.uishell.data

import annotations.AutoColumn
import annotations.SerializedName

/**
 * plid has no SerializedName, defaults to empty, and can be set after construction.
 */
data class Tab(
    @AutoColumn
    @SerializedName("category_label")
    val tab: String,
    @AutoColumn
    @SerializedName("category")
    val category: String,
    @AutoColumn
    var plid: String = ""
)
