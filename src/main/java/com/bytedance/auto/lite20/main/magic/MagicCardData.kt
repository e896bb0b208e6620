/*
 * Gson wrapper that reads the single card stored under the magic_card key.
 */
package com.bytedance.auto.lite20.main.magic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MagicCardData(
    @Expose @SerializedName("magic_card") val magicCard: MagicCard,
)
