/*
 * Holds two per-item flags, favorited and liked, mapped by Gson from JSON keys and made Parcelable
 * by parcelize.
 */
package com.bytedance.auto.lite20.uishell.data.custom

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UgcInfo(
    @Expose @SerializedName("is_favorited") val isFavorited: Boolean,
    @Expose @SerializedName("is_liked") val isLiked: Boolean,
) : Parcelable
