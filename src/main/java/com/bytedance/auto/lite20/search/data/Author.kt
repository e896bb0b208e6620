/*
 * Holds an author record parsed by Gson; every field has a default, and followed is a var so it
 * can change after parsing.
 */
package com.bytedance.auto.lite20.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("name") @Expose val name: String = "",
    @SerializedName("user_id") @Expose val userId: String = "",
    @SerializedName("avatar_url") @Expose val avatarUrl: String = "",
    @SerializedName("follow_status") @Expose var followed: Int = 0,
)
