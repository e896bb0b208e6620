/*
 * Gson model of one feed mode entry: its plid, title, schema, description and optional cover
 * images, each read from the JSON name given in its annotation.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SodaFeedMode(@Expose
                        @SerializedName("plid")
                        val plid: String = "",
                        @Expose
                        @SerializedName("title")
                        val title: String = "",
                        @Expose
                        @SerializedName("schema")
                        val schema: String = "",
                        @Expose
                        @SerializedName("content_description")
                        val contentDescription: String = "",
                        @Expose
                        @SerializedName("cover_url")
                        val coverUrl: SodaFeedModeCoverUrl? = null) {
    /**
     * Background image URL for the current day or night theme, or an empty string when cover_url
     * is missing.
     */
    fun getBg(): String {
        return coverUrl?.getBg().orEmpty()
    }

    /**
     * Foreground counterpart of getBg, with the same empty-string fallback.
     */
    fun getFg(): String {
        return coverUrl?.getFg().orEmpty()
    }
}
