/*
 * Listener interface for play wrapper events, with an empty default body on every method, so an
 * implementer overrides only the events it needs.
 */
package com.bytedance.auto.lite20.uishell.play.advance.wrapper

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayEvent
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.ss.ttvideoengine.Resolution

interface IPlayCallback {
    fun onBufferedProgressUpdate(progress: Int) {}
    fun onDurationUpdate(duration: Int) {}

    /**
     * Same signature as IMediaListCallback.onListUpdate, where MediaSelector passes indexCorrector
     * its old selected index and stores the result as the new one.
     */
    fun onListUpdate(
        list: List<FeedItemModel>,
        thisLoadList: List<FeedItemModel>,
        indexCorrector: (Int) -> Int
    ) {}
    fun onListUpdateFinish(list: List<FeedItemModel>) {}

    fun onMediaDataPrepared(media: FeedItemModel, autoPlay: Boolean) {}

    fun onMediaListLoadFail(e: LoaderException) {}
    fun onMediaListSelected(mediaList: IMediaList) {}

    /**
     * MediaSelector's callback of the same name passes found=false, with the unchanged media and
     * index, when the requested index is out of range.
     */
    fun onMediaSelectResult(found: Boolean, media: FeedItemModel, index: Int) {}
    fun onMediaSetToPlayer(media: FeedItemModel) {}

    fun onPlayEvent(event: PlayEvent) {}
    fun onPlayModeSelected(playMode: EPlayMode) {}
    fun onPlayStateChange(oldState: PlayState, newState: PlayState) {}
    fun onPlaybackStateChange(playing: Boolean) {}

    fun onPositionUpdate(position: Int) {}
    fun onResolutionUpdate(resolution: Resolution) {}
    fun onSpeedUpdate(speed: Float) {}
    fun onVideoSizeUpdate(width: Int, height: Int) {}
}
