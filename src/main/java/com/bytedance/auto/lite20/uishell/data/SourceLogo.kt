/*
 * Holds a source, logo URL and display name from JSON; only source has a default value.
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SourceLogo(
    @Expose
    @SerializedName("source")
    val source: String = "",
    @Expose
    @SerializedName("logo_url")
    val logoUrl: String,
    @Expose
    @SerializedName("name")
    val name: String
)
