/*
 * Holds qrcode and token strings from JSON keys of the same names; neither has a default.
 */
package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QishuiQrCode(
    @Expose
    @SerializedName("qrcode")
    val qrcode: String,
    @Expose
    @SerializedName("token")
    val token: String
)
