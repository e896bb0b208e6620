package com.bytedance.auto.lite20.uishell.data.custom

import android.os.Parcelable
import com.bytedance.auto.lite20.uishell.data.AuthorInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One item as the single-item endpoint (LoadItemApi.loadItem) returns it; map() turns it into a
 * FeedItemModel.
 */
@Parcelize
data class CustomContent(
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("item_id") val itemId: String = "",
    @Expose @SerializedName("media_type") val mediaType: String = "",
    @Expose @SerializedName("source") val source: String = "",
    @Expose @SerializedName("cover_url") val coverUrl: String = "",
    @Expose @SerializedName("duration") val duration: Int = 0,
    @Expose @SerializedName("play_info") val playInfo: PlayInfo,
    @Expose @SerializedName("collection_info") val collectionInfo: CollectionInfo,
    @Expose @SerializedName("author_info") val authorInfo: AuthorInfo? = null,
    @Expose @SerializedName("statistics") val statistics: Statistics,
    @Expose @SerializedName("ugc_info") val ugcInfo: UgcInfo,
) : Parcelable

/**
 * The album or collection an item belongs to.
 */
@Parcelize
data class CollectionInfo(
    @Expose @SerializedName("collection_id") val collectionId: String = "",
    @Expose @SerializedName("title") val title: String = "",
) : Parcelable
