/*
 * Gson model of a suggestion response; itemList is null when "list" is absent.
 */
package com.bytedance.auto.lite20.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestData(
    @SerializedName("list")
    @Expose
    val itemList: List<Suggest>?
)
