/*
 * Gson model of one account record: an open id, a vip-scope flag and a vip flag.
 */
package com.bytedance.auto.lite20.uishell.sodavip.fetch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class SodaInfo(
    @Expose
    @SerializedName("open_id")
    val openId: String = "",
    @Expose
    @SerializedName("has_vip_scope")
    val hasVipScope: Boolean = false,

    @Expose
    @SerializedName("is_vip")
    val isVip: Boolean = false
)
