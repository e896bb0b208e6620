/*
 * Read-only Gson model of a code and name pair, both nullable.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

data class PoiBackendType(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?
)
