/*
 * Puts a player, a media-list manager and a media selector behind one playback interface, and
 * re-broadcasts their callbacks to registered IPlayCallback listeners through the inherited
 * dispatch. Subclasses supply the player and isAudio, and isAudio fixes whether the audio or video
 * list manager backs the selector. Control calls go to the selector, which changes the selected
 * list or item, or to the player, which plays or pauses; playMedia and resetPlayer also drive
 * playReporter around those calls. The pauseByUser flag is shared state: pauses and focus losses
 * set it, and starting playback, a playing state or regained focus clears it.
 */
package com.bytedance.auto.lite20.uishell.play.advance.wrapper

import com.bytedance.auto.lite.adaption.common.SceneCallback
import com.bytedance.auto.lite.adaption.framework.SceneManager
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.getMediaType
import com.bytedance.auto.lite20.uishell.dispatcher.Dispatcher
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.AudioListMgr
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListCallback
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.VideoListMgr
import com.bytedance.auto.lite20.uishell.play.advance.player.IBasicPlayer
import com.bytedance.auto.lite20.uishell.play.advance.player.IPlayerCallback
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayEvent
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePrepare
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EAction
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.selector.IMediaSelectCallback
import com.bytedance.auto.lite20.uishell.play.advance.selector.IMediaSelector
import com.bytedance.auto.lite20.uishell.play.advance.selector.MediaSelector
import com.bytedance.auto.lite20.uishell.play.parse.MediaParseCache
import com.ss.ttvideoengine.Resolution

/**
 * 1、IBasicPlayer所所有回调，会在PlayWrapperBasic的Dispatcher中分发出去
 * 2、IMediaListMgr的回调，在PlayWrapperBasic的Dispatcher中分发出去
 */
abstract class PlayWrapperBasic : Dispatcher<IPlayCallback>(), IPlayWrapper {
    companion object {
        const val TAG = "PlayWrapperBasic"
    }

    override var pauseByUser: Boolean = false
    override var hasSwitchPlayModeByUser: Boolean = false
    override var driveLimitState: Boolean = false

    /**
     * Sticky once true: a later call with false keeps it true, so only direct assignments
     * elsewhere clear it. For example, pause(true) followed by pause(false) still leaves
     * pauseByUser true.
     */
    private fun pauseByUserFlag(isByUser: Boolean) {
        CubeLogger.d(TAG, "pause isByUser: $isByUser")
        if (pauseByUser) return
        pauseByUser = isByUser
    }

    private val mediaListCallback = object : IMediaListCallback {

        override fun onMediaListSelected(mediaList: IMediaList) {
            dispatch { it.onMediaListSelected(mediaList) }
        }

        // The update and the finish are sent as two separate dispatches, the update first, so
        // listeners see the new list before the finish signal.
        override fun onListUpdate(
            list: List<FeedItemModel>,
            thisLoadList: List<FeedItemModel>,
            indexCorrector: (index: Int) -> Int
        ) {
            dispatch { it.onListUpdate(list, thisLoadList, indexCorrector) }
            dispatch { it.onListUpdateFinish(list) }
        }
    }
    private val mediaSelectCallback = object : IMediaSelectCallback {
        override fun onMediaSelectResult(
            found: Boolean, media: FeedItemModel, index: Int
        ) {
            dispatch { it.onMediaSelectResult(found, media, index) }
        }

        override fun onPlayModeSelected(playMode: EPlayMode) {
            dispatch { it.onPlayModeSelected(playMode) }
        }
    }

    protected val playerCallback = object : IPlayerCallback {
        override fun onMediaSet(media: FeedItemModel) {
            dispatch { it.onMediaSetToPlayer(media) }
        }

        // On entering the prepare state, the current resolution, if any, is dispatched before the
        // state change itself, so listeners already have it when they react to preparing.
        override fun onPlayStateChange(oldState: PlayState, newState: PlayState) {
            if (newState is PlayStatePrepare) {
                resolution?.let { onResolutionUpdate(it) }
            }

            dispatch { it.onPlayStateChange(oldState, newState) }
        }

        // Any transition into playing clears the user-pause mark, whatever started playback.
        override fun onPlaybackStateChange(isPlaying: Boolean) {
            if (isPlaying) {
                pauseByUser = false
            }
            dispatch { it.onPlaybackStateChange(isPlaying) }
        }

        override fun onDurationUpdate(duration: Int) {
            dispatch { it.onDurationUpdate(duration) }
        }

        override fun onPositionUpdate(position: Int) {
            dispatch { it.onPositionUpdate(position) }
        }

        override fun onPlayEvent(event: PlayEvent) {
            dispatch { it.onPlayEvent(event) }
        }

        override fun onVideoSizeUpdate(w: Int, h: Int) {
            dispatch { it.onVideoSizeUpdate(w, h) }
        }

        override fun onResolutionUpdate(resolution: Resolution) {
            dispatch { it.onResolutionUpdate(resolution) }
        }

        override fun onSpeedUpdate(speed: Float) {
            dispatch { it.onSpeedUpdate(speed) }
        }

        override fun onMediaDataPrepared(media: FeedItemModel, isTrials: Boolean) {
            dispatch { it.onMediaDataPrepared(media, isTrials) }
        }
    }

    protected abstract val player: IBasicPlayer

    /**
     * The list manager is created once and never swapped, so an audio wrapper always uses
     * AudioListMgr and every other wrapper uses VideoListMgr.
     */
    private val mediaListMgr: IMediaListMgr by lazy {
        when {
            isAudio -> AudioListMgr()
            else -> VideoListMgr()
        }
    }
    /**
     * Building the selector reads mediaListMgr and so runs the lazy choice during construction.
     * isAudio is therefore called before subclass fields are initialised and must not depend on
     * them.
     */
    private val mediaSelector: IMediaSelector = MediaSelector(mediaListMgr)

    internal val sceneEventCallback = object : SceneCallback {
        // Only AUDIO_FOCUS_CHANGE events are handled. An AUDIO_* value is ignored by video
        // wrappers, and a VIDEO_* value is ignored by audio wrappers. A full loss marks the pause
        // as user-caused, and a transient loss leaves the mark as it was. A matching gain falls
        // through to clear it.
        override fun onEventChange(event: String, value: String) {
            CubeLogger.d(TAG, "SceneCallback onEventChange event:$event value:$value this:$this")
            when (event) {
                "AUDIO_FOCUS_CHANGE" -> {
                    when (value) {
                        "AUDIO_GAIN" -> {
                            if (!isAudio) return
                        }
                        "AUDIO_LOSS" -> {
                            if (!isAudio) return
                            pauseByUserFlag(true)
                            return
                        }
                        "AUDIO_LOSS_TRANSIENT" -> {
                            if (!isAudio) return
                            pauseByUserFlag(false)
                            return
                        }
                        "VIDEO_GAIN" -> {
                            if (isAudio) return
                        }
                        "VIDEO_LOSS" -> {
                            if (isAudio) return
                            pauseByUserFlag(true)
                            return
                        }
                        "VIDEO_LOSS_TRANSIENT" -> {
                            if (isAudio) return
                            pauseByUserFlag(false)
                            return
                        }
                        else -> return
                    }
                    // Focus regained for this media type
                    pauseByUser = false
                }
            }
        }
    }

    // The setter stores the value and forwards it to the player
    override var autoPlayOnPrepare: Boolean = true
        set(isAutoPlay) {
            // A property initializer writes the backing field directly, so the initial true is not
            // pushed to the player; only later assignments reach player.setAutoPlay.
            CubeLogger.d(TAG, "setAutoPlay value:$isAutoPlay")
            field = isAutoPlay
            player.setAutoPlay(isAutoPlay)
        }

    /**
     * Both targets are created by the declarations above this block, which run first in
     * declaration order, so they exist when the callbacks are registered here.
     */
    init {
        mediaListMgr.registerCallback(mediaListCallback)
        mediaSelector.registerCallback(mediaSelectCallback)
    }

    /**
     * Scene focus events reach this wrapper only between this call and releaseResources, which
     * unregisters the same callback object.
     */
    override fun assembleResources() {
        CubeLogger.d(TAG, "assembleResources")
        SceneManager.registerSceneCallback(sceneEventCallback)
    }

    override fun releaseResources() {
        CubeLogger.d(TAG, "releaseResources")
        SceneManager.unregisterSceneCallback(sceneEventCallback)
    }

    override val supportPlayMode: Array<EPlayMode>
        get() = selectedMediaList.supportPlayMode

    override fun setSpeed(speed: Float) {
        player.setSpeed(speed)
    }

    override val speed get() = player.speed

    override val playState get() = player.playState
    override val playingMedia get() = player.playingMedia
    override val selectedMedia: FeedItemModel get() = mediaSelector.selectedMedia
    override val selectedMediaList: IMediaList get() = mediaListMgr.selectedMediaList
    override val selectedIndex get() = mediaSelector.selectedIndex
    override val selectedPlayMode get() = mediaSelector.selectedPlayMode

    /**
     * A null mode, or one the selected list does not support, is dropped without marking a user
     * switch.
     */
    override fun setSelectedPlayMode(mode: EPlayMode?) {
        CubeLogger.d(TAG, "selectedPlayMode current:${mediaSelector.selectedPlayMode}, set v:$mode")
        mode?.let {
            if (!supportPlayMode.contains(it)) return
            hasSwitchPlayModeByUser = true
            mediaSelector.selectPlayMode(it)
        }
    }

    /**
     * The player is reset, which also reports the current play as over, before the list changes.
     * This keeps the old item from continuing under the new list. The user play-mode mark is
     * cleared because the mode now belongs to the new list.
     */
    override fun setSelectedMediaList(v: IMediaList) {
        CubeLogger.d(
            TAG, "change media list old: ${selectedMediaList.id} new: ${v.id}"
        )
        resetPlayer()
        hasSwitchPlayModeByUser = false
        mediaListMgr.setSelectedMediaList(v)
        v.reportInfo?.run {
            player.setDataReportParams(this)
        }
    }

    /**
     * Any current selection is reported as over before the new item starts. When play is gated on
     * privacy agreement and the policy is not yet permitted, pauseByUser becomes true, so the item
     * is handed to the player already marked as a user pause.
     */
    override fun playMedia(media: FeedItemModel, progress: Int) {
        CubeLogger.d(TAG, "playMedia media: $media id:${media.itemId} selectMedia: $selectedMedia")
        if (selectedMedia != FeedItemModel.EMPTY_MEDIA) {
            playReporter.reportOver()
        }
        if (CubePlatformConfig.disableMediaPlayBeforeAgreed()) {
            pauseByUser = !CubeUserPrivacy.isPolicyPermitted()
        } else {
            pauseByUser = false
        }
        player.playMedia(media, progress)
        // The play is reported with the index as read after the player has taken the media.
        playReporter.reportPlay(media, selectedIndex)
    }

    override fun selectMediaAtIndex(i: Int): Boolean {
        return mediaSelector.selectMediaAtIndex(i)
    }

    /**
     * Stepping is refused and false returned while playback is gated on a privacy agreement that
     * is not yet permitted.
     */
    override fun prev(): Boolean {
        if (CubePlatformConfig.disableMediaPlayBeforeAgreed() && !CubeUserPrivacy.isPolicyPermitted()) return false
        return mediaSelector.selectMediaByAction(EAction.PREV)
    }

    override fun next(): Boolean {
        if (CubePlatformConfig.disableMediaPlayBeforeAgreed() && !CubeUserPrivacy.isPolicyPermitted()) return false
        return mediaSelector.selectMediaByAction(EAction.NEXT)
    }

    /**
     * In SINGLE mode the same item is replayed and reported as a new play, and false is returned
     * because the selection does not move. Every other mode asks the selector for the automatic
     * next item.
     */
    override fun autoNext(): Boolean {
        return when (selectedPlayMode) {
            EPlayMode.SINGLE -> {
                playReporter.reportPlay(selectedMedia, selectedIndex)
                player.replay()
                false
            }
            else -> mediaSelector.selectMediaByAction(EAction.AUTO_NEXT)
        }
    }

    override fun abandonAudioFocus() {
        player.abandonAudioFocus()
    }

    override fun isPlaying(): Boolean = player.isPlaying()
    override val position: Int get() = player.position
    override val duration get() = player.duration
    /**
     * The decision is made in three ways. If the player has nothing set while an item is selected,
     * or the selected item has no entry in MediaParseCache, the item is started from 0 through
     * playMedia. Otherwise, unprepared audio is restarted through playMedia with the stored
     * progress. Anything else resumes the player directly.
     */
    override fun play() {
        pauseByUser = false
        val hasCacheDataButNotPlayerSet = player.playingMedia == FeedItemModel.EMPTY_MEDIA
                && selectedMedia != FeedItemModel.EMPTY_MEDIA
        val isNotInMemoryCache =
            MediaParseCache.mapMediaId2PlayKey[selectedMedia.itemId] == null
        CubeLogger.d(
            TAG, "play hasValidDataButNotSet:$hasCacheDataButNotPlayerSet noMemoryCache:$isNotInMemoryCache"
        )
        if (hasCacheDataButNotPlayerSet || isNotInMemoryCache) {
            playMedia(selectedMedia, 0)
        } else {
            if (!player.hasPrepared() && selectedMedia.getMediaType() == MediaType.AUDIO) {
                // Unprepared audio resumes from the last played progress of the same item
                var lastPercent = 0
                // Progress is reused only when the list's last played item is this one. For
                // example, if lastPlayedMsg has the same itemId and progress 40, playback starts
                // at 40. A different item, or no lastPlayedMsg, starts at 0.
                if (selectedMedia.itemId == selectedMediaList.lastPlayedMsg?.itemId) {
                    lastPercent = selectedMediaList.lastPlayedMsg?.progress ?: 0
                }
                playMedia(selectedMedia, lastPercent)
            } else {
                // This direct resume is the only path here that checks the privacy gate itself;
                // the playMedia paths handle it through the pauseByUser flag.
                if (CubePlatformConfig.disableMediaPlayBeforeAgreed() && !CubeUserPrivacy.isPolicyPermitted()) return
                player.play()
            }
        }
    }

    /**
     * The report is closed with false before the player is reset.
     */
    override fun resetPlayer() {
        CubeLogger.d(TAG, "resetPlayer")
        playReporter.reportOver(false)
        player.reset()
    }

    override fun stop() = player.stop()
    /**
     * The flag is set before pausing, and because it is sticky, a later non-user pause cannot
     * clear an earlier user pause.
     */
    override fun pause(isByUser: Boolean) {
        pauseByUserFlag(isByUser)
        player.pause()
    }

    /**
     * A seek always ends with playback running. If the player is not playing, play() runs, and it
     * may restart the item through playMedia rather than just resuming.
     */
    override fun seekTo(i: Int) {
        player.seekTo(i)
        if (!isPlaying()) {
            play()
        }
    }

    override fun release() {
        player.release()
    }

    override fun hasPrepared(): Boolean = player.hasPrepared()
    override fun hasPlayerPrepared(): Boolean = player.hasPlayerPrepared()
    override fun isTrials(): Boolean = player.isTrials()
    override fun isAudioFocus(): Boolean = player.isAudioFocus()
    override val bufferedProgress: Int
        get() = player.getBufferedProgress()
}
