/*
 * Holds the play, like and favorite totals parsed by Gson from a statistics object; each total
 * defaults to 0L.
 */
package com.bytedance.auto.lite20.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Count(
    @SerializedName("play_count") @Expose val playCount: Long = 0L,
    @SerializedName("like_count") @Expose val likeCount: Long = 0L,
    @SerializedName("favorite_count") @Expose val favoriteCount: Long = 0L,
)
