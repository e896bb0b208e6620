/*
 * Push settings for magic cards, filled in by Gson. They are an on switch, the wait before the
 * first card, the wait between cards, a cap per showing and a daily cap.
 */
package com.bytedance.auto.lite20.main.magic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MagicCardConfig(
    @Expose @SerializedName("enable") val enable: Boolean, // 是否开启卡片推送
    @Expose @SerializedName("first_wait_time") val firstWaitTime: Long, // 首次展示卡片前的等待时间
    @Expose @SerializedName("every_wait_time") val everyWaitTime: Long, // 卡片展示后, 多久再展示下一张卡片
    @Expose @SerializedName("every_max_push_cnt") val everyMaxPushCnt: Int, // 每次展示后最多轮播多少张卡片
    @Expose @SerializedName("day_max_push_cnt") val dayMaxPushCnt: Int, //每天最多推送多少次。
)
