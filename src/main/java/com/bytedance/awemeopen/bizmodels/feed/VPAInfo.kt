/*
 * Serializable Gson model of two display options. Missing fields fall back to false and 0.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VPAInfo(
    @SerializedName("show_opt_out_button")
    val showOptOut: Boolean = false,
    @SerializedName("show_info_bar_type")
    val infoBarType: Int = 0,
) : Serializable
