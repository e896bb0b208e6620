package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel

/**
 * No defaults here, so every field must be given at construction; only cover is read-only.
 */
data class PoiOpCardStruct(
    @field:c_2("title")
    var title: String?,

    @field:c_2("cover")
    val cover: UrlModel?,

    @field:c_2("description")
    var description: String?,

    @field:c_2("location_index")
    var locationIndex: Long,

    @field:c_2("schema")
    var schema: String?,

    @field:c_2("card_id")
    var cardId: String?,
)
