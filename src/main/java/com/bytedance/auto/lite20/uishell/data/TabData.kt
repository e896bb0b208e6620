package com.bytedance.auto.lite20.uishell.data

import annotations.AutoColumn
import annotations.SerializedName

/**
 * Holds the items under the "list" key; the list is non-null but may be empty.
 */
data class TabData<T>(
    @AutoColumn
    @SerializedName("list")
    val list: List<T>
)
