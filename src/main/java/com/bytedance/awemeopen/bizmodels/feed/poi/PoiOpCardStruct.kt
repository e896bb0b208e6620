/*
 * Describes an operation card (title, cover image, description, link schema and id) that Gson
 * reads from JSON.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel

/**
 * No parameter has a default, so there is no no-argument constructor; Gson builds it without the
 * constructor, leaving absent keys null or 0.
 */
data class PoiOpCardStruct(
    @field:SerializedName("title")
    var title: String?,

    @field:SerializedName("cover")
    val cover: UrlModel?,

    @field:SerializedName("description")
    var description: String?,

    @field:SerializedName("location_index")
    var locationIndex: Long,

    @field:SerializedName("schema")
    var schema: String?,

    @field:SerializedName("card_id")
    var cardId: String?,
)
