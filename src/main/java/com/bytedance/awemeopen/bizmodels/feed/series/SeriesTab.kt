/*
 * One series tab: a numeric content type, a display name and a URL, read from the annotated keys.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

class SeriesTab(
    @SerializedName("series_content_type")
    val contentType: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("content_type_url")
    val contentTypeUrl: String = ""
)
