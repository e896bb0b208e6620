/*
 * Gson model of one suggestion, read from the JSON field "word".
 */
package com.bytedance.auto.lite20.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Suggest(
    @SerializedName("word")
    @Expose
    val text: String
)
