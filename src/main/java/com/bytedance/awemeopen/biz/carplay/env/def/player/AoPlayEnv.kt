package com.bytedance.awemeopen.biz.carplay.env.def.player

import com.bytedance.awemeopen.biz.carplay.base.player.VideoResolution
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig

// 托管适配环境
data class AoPlayEnv(
    val feedConfig: FeedFragmentConfig, // 容器配置
    val resolution: VideoResolution = VideoResolution.AUTO
)
