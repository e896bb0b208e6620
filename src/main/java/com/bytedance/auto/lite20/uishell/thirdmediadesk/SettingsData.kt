/*
 * Gson model wrapping one AudioList under the audio key of the settings JSON.
 */
package com.bytedance.auto.lite20.uishell.thirdmediadesk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SettingsData(
    @Expose
    @SerializedName("audio")
    val audio: AudioList
)
