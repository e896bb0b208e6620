/*
 * Gson wrapper that reads MagicCardConfig from the magic_card key of the config response.
 */
package com.bytedance.auto.lite20.main.magic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MagicCardSetting(
    @Expose @SerializedName("magic_card") val config: MagicCardConfig
)
