/*
 * Describes the player wrapper that UI code drives: selected list, media, index and play mode,
 * transport controls, speed, resolution, rendering surface, resource lifetime and audio focus.
 * Because it is an IDispatcher of IPlayCallback, observers register with it for the events listed
 * there.
 */
package com.bytedance.auto.lite20.uishell.play.advance.wrapper

import android.view.Surface
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.dispatcher.IDispatcher
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.report.PlayReporter
import com.ss.ttvideoengine.Resolution

interface IPlayWrapper : IDispatcher<IPlayCallback> {

    val selectedMediaList: IMediaList
    fun setSelectedMediaList(v: IMediaList)
    val selectedMedia: FeedItemModel
    val selectedPlayMode: EPlayMode
    /**
     * Takes a nullable mode, while selectedPlayMode is declared non-null.
     */
    fun setSelectedPlayMode(mode: EPlayMode?)
    val selectedIndex: Int
    val playingMedia: FeedItemModel
    var autoPlayOnPrepare: Boolean
    val playState: PlayState
    var pauseByUser: Boolean
    var hasSwitchPlayModeByUser: Boolean

    fun isPlaying(): Boolean
    val isAudio: Boolean

    val speed: Float
    fun setSpeed(speed: Float)

    val position: Int
    val duration: Int

    var driveLimitState: Boolean
    val playReporter: PlayReporter

    fun play()

    /**
     * byUser defaults to true, so callers must pass false explicitly for pauses that the user did
     * not request.
     */
    fun pause(byUser: Boolean = true)
    fun seekTo(time: Int)
    fun playMedia(media: FeedItemModel, postion: Int)
    /**
     * Reports success as a Boolean, like IMediaSelector.selectMediaAtIndex, which rejects indexes
     * outside the selected list.
     */
    fun selectMediaAtIndex(index: Int): Boolean

    fun stop()
    fun release()
    /**
     * prev, next and autoNext also report their outcome as a Boolean rather than throwing.
     */
    fun prev(): Boolean
    fun next(): Boolean
    fun autoNext(): Boolean

    // 获取支持的播放模式
    val supportPlayMode: Array<EPlayMode>

    // 资源清晰度
    var resolution: Resolution?
    // 获取支持的分辨率
    val supportResolutions: Array<Resolution>?

    // 设置渲染View
    fun setSurface(surface: Surface)

    fun assembleResources()
    // 释放资源
    fun releaseResources()
    fun resetPlayer()

    val bufferedProgress: Int

    fun isTrials(): Boolean
    fun hasPrepared(): Boolean
    fun hasPlayerPrepared(): Boolean
    fun isAudioFocus(): Boolean
    fun abandonAudioFocus()
}
