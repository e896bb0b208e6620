/*
 * Carries JSON config made of a list of SourceLogo entries and a string-to-string map of category
 * covers.
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigData(
    @Expose
    @SerializedName("source_logo_map")
    val logos: List<SourceLogo>,
    @Expose
    @SerializedName("category_cover_map")
    val covers: Map<String, String>
) {
    /**
     * Prints the two parts on separate lines.
     */
    override fun toString(): String {
        return "logos: $logos\ncovers: $covers"
    }
}
