/*
 * Gson wrapper whose nullable member holds the account record, null when the key is absent.
 */
package com.bytedance.auto.lite20.uishell.sodavip.fetch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SodaVipState(
    @Expose
    @SerializedName("qishui_info")
    val sodaInfo : SodaInfo? = null
)
