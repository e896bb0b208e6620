package com.bytedance.auto.lite20.main.magic

import b5.a_2
import b5.c_2

/**
 * The push schedule, read from the "magic_card" entry of the response returned by fetchCardConfig.
 */
data class MagicCardConfig(
    @a_2 @c_2("enable") val enable: Boolean, // 是否开启卡片推送
    @a_2 @c_2("first_wait_time") val firstWaitTime: Long, // 首次展示卡片前的等待时间
    @a_2 @c_2("every_wait_time") val everyWaitTime: Long, // 卡片展示后, 多久再展示下一张卡片
    @a_2 @c_2("every_max_push_cnt") val everyMaxPushCnt: Int, // 每次展示后最多轮播多少张卡片
    @a_2 @c_2("day_max_push_cnt") val dayMaxPushCnt: Int, //每天最多推送多少次。
)
