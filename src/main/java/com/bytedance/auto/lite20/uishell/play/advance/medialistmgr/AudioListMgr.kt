package com.bytedance.auto.lite20.uishell.play.advance.medialistmgr

/**
 * 播放列表（外部）管理者
 * 职责如下：
 * 1）动态切换播放列表（视频、音频）
 * 2）监听当前播放列表的数据变化，提供回调给观察者
 */
class AudioListMgr(
    override val name: String = "audio"
) : AbsMediaListMgr()
