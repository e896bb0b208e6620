/*
 * Holds four engagement counters as Long values, mapped by Gson from snake_case JSON keys, with
 * Parcelable code generated by parcelize so it can travel in bundles.
 */
package com.bytedance.auto.lite20.uishell.data.custom

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Statistics(
    @Expose @SerializedName("comment_count") val commentCount: Long,
    @Expose @SerializedName("favorite_count") val favoriteCount: Long,
    @Expose @SerializedName("like_count") val likeCount: Long,
    @Expose @SerializedName("play_count") val playCount: Long,
) : Parcelable
