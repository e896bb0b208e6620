package com.bytedance.auto.lite20.uishell.data

import annotations.AutoColumn
import annotations.SerializedName

/**
 * Neither field has a default, so every construction must supply both.
 */
data class QishuiQrCode(
    @AutoColumn
    @SerializedName("qrcode")
    val qrcode: String,
    @AutoColumn
    @SerializedName("token")
    val token: String
)
