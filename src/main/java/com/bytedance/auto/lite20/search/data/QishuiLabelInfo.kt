/*
 * Wraps a single Gson-parsed flag marking an item as playable only with VIP.
 */
package com.bytedance.auto.lite20.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QishuiLabelInfo(
    @SerializedName("only_vip_playable") @Expose val onlyVipPlayable: Boolean = false,
)
