/*
 * Describes an album as mapped by Gson: every property has @Expose and a @SerializedName giving
 * its JSON key, so Kotlin names such as isSubscribe can differ from the keys.
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * authorInfo is the only property without a default, so every call site must pass it, even if only
 * null. itemCount is held as a string, and the two times are longs that default to 0.
 */
data class AlbumInfo(
    @Expose
    @SerializedName("collection_id")
    val collectionId: String = "",
    @Expose
    @SerializedName("collection_type")
    val collectionType: String = "",
    @Expose
    @SerializedName("source")
    val source: String = "",
    @Expose
    @SerializedName("author_info")
    val authorInfo: AuthorInfo?,
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("cover_uri")
    val coverUri: String = "",
    @Expose
    @SerializedName("cover_url")
    val coverUrl: String = "",
    @Expose
    @SerializedName("description")
    val description: String = "",
    @Expose
    @SerializedName("item_count")
    val itemCount: String = "",
    @Expose
    @SerializedName("create_time")
    val createTime: Long = 0,
    @Expose
    @SerializedName("update_time")
    val updateTime: Long = 0,
    @Expose
    @SerializedName("is_subscribed")
    val isSubscribe: Boolean = false,
    @Expose
    @SerializedName("statistics")
    val statistics: StatisticsInfo? = null
)
