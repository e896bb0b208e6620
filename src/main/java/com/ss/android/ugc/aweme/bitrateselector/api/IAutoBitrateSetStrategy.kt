package com.ss.android.ugc.aweme.bitrateselector.api

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet

/**
 * Description: AutoBitrateSet配置管理类
 */
interface IAutoBitrateSetStrategy {
    // 初始化
    fun init()

    // 已经设置过的码率
    fun getAutoBitrateSet(sourceId: String): IAutoBitrateSet?

    // 是否设置过
    fun hasSetAutoBitrate(sourceId: String): Int
}
