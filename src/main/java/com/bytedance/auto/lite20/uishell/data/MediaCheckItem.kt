package com.bytedance.auto.lite20.uishell.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 音频播放状态信息
 */
data class MediaCheckItem (
    @Expose
    @SerializedName("status")
    val status: Int = 0,

    @Expose
    @SerializedName("item_id")
    val itemId: String = "",

    @Expose
    @SerializedName("risk_result")
    val riskResult: Int = -1,

    @Expose
    @SerializedName("qishui_label_info")
    val labelInfo: MediaCheckLabelInfo? = null
)
