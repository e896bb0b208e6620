/*
 * Carries playback details for one video, mapped by Gson from snake_case JSON keys and made
 * Parcelable by the parcelize plugin for passing in bundles.
 */
package com.bytedance.auto.lite20.uishell.data.custom

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayInfo(
    @Expose @SerializedName("play_type") val playType: String,
    @Expose @SerializedName("play_url") val playUrl: String,
    @Expose @SerializedName("video_id") val videoId: String,
) : Parcelable
