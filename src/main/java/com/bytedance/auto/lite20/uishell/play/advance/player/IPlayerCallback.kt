package com.bytedance.auto.lite20.uishell.play.advance.player

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.ss.ttvideoengine.Resolution

/**
 * 用于接收播放相关事件的接口
 */
interface IPlayerCallback {

    // region 播放信息

    /**
     * 播放状态改变
     */
    fun onPlayStateChange(oldState: PlayState, newState: PlayState) {}

    /**
     * 播放事件改变。
     */
    fun onPlayEvent(event: PlayEvent) { }

    /**
     * 播放状态变化，用于更新 UI
     *
     * @param isPlaying target state, collected by the UI side
     */
    fun onPlaybackStateChange(isPlaying: Boolean) {}

    /**
     * 视频数据已准备好，可获取长度，进度等
     * 播放已准备，[PlayState]为准备好
     */
    fun onMediaDataPrepared(media: FeedItemModel, isTrials: Boolean) {}

    /**
     * 视频长度刷新
     *
     * @param duration duration 视频长度
     */
    fun onDurationUpdate(duration: Int) {}

    /**
     * 媒体播放刷新
     *
     * @param position position current position
     */
    fun onPositionUpdate(position: Int) {}

    /**
     * 倍速更新
     */
    fun onSpeedUpdate(speed: Float) {}

    /**
     * 视频宽高刷新
     * @param width Int
     * @param height Int
     */
    fun onVideoSizeUpdate(width: Int, height: Int) {}

    /**
     * 清晰度更新
     * @param resolution Resolution
     */
    fun onResolutionUpdate(resolution: Resolution) {}

    // endregion
    // region 自定义信息
    /**
     * 设置播放项
     * @param media
     */
    fun onMediaSet(media: FeedItemModel) {}
}
