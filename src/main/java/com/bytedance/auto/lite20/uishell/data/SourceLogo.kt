package com.bytedance.auto.lite20.uishell.data

import annotations.AutoColumn
import annotations.SerializedName

/**
 * Only source defaults to empty; logoUrl and name must be supplied.
 */
data class SourceLogo(
    @AutoColumn
    @SerializedName("source")
    val source: String = "",
    @AutoColumn
    @SerializedName("logo_url")
    val logoUrl: String,
    @AutoColumn
    @SerializedName("name")
    val name: String
)
