/*
 * Gson model pairing an audio entry's name with its play schema; neither field has a default.
 */
package com.bytedance.auto.lite20.uishell.thirdmediadesk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AudioList(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("play_schema")
    val playSchema: String
)
